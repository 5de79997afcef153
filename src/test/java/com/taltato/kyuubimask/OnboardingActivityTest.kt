/*
 * Drives the onboarding screen under Robolectric and checks paging by Next and Back, the last
 * page's buttons, and that Next on the last page, Skip or Back on the first page each set the
 * first-launch flag to false and finish.
 */
package com.taltato.kyuubimask

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * Defaults to true, so an unset key counts as first launch.
     */
    private fun OnboardingActivity.firstLaunch() = prefsRepository.prefs.getBoolean("is_first_launch", true)

    @Test
    fun nextWalksThePagesAndGotItCompletes() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val binding = activity.binding
        assertEquals("Next", binding.nextButton.text.toString())
        binding.nextButton.performClick()
        // Back on page 1 returns to page 0 instead of completing.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, binding.viewPager.currentItem)
        binding.nextButton.performClick()
        binding.nextButton.performClick()
        assertEquals(2, binding.viewPager.currentItem)
        // On the last of the three pages Next reads Got it and Skip is hidden while keeping its
        // space.
        assertEquals("Got it", binding.nextButton.text.toString())
        assertEquals(View.INVISIBLE, binding.skipButton.visibility)
        // Reaching the last page alone does not complete onboarding.
        assertTrue(activity.firstLaunch())
        binding.nextButton.performClick()
        assertFalse(activity.firstLaunch())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipAndBackOnTheFirstPageComplete() {
        val skipped = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        skipped.binding.skipButton.performClick()
        assertFalse(skipped.firstLaunch())
        assertTrue(skipped.isFinishing)

        // Preferences persist across activities within one test, so the flag is cleared for a
        // fresh first launch.
        skipped.prefsRepository.prefs.edit().clear().apply()
        val backed = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Back on the first page completes onboarding instead of paging.
        backed.onBackPressedDispatcher.onBackPressed()
        assertFalse(backed.firstLaunch())
        assertTrue(backed.isFinishing)
    }
}
