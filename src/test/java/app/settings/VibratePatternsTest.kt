/*
 * Checks that getPattern returns a fresh copy, so writing into one result leaves the next
 * unchanged, and gives the short pattern for an unknown name.
 */
package app.settings

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class VibratePatternsTest {
    @Test
    fun getPatternGivesACopyAndShortForAnUnknownName() {
        VibratePatterns.getPattern("double")[1] = 9
        assertArrayEquals(longArrayOf(0, 150, 100, 150), VibratePatterns.getPattern("double"))
        assertArrayEquals(longArrayOf(0, 200), VibratePatterns.getPattern("unknown"))
    }
}
