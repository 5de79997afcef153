/*
 * Tests the settings screen under Robolectric: switches and the spinner write preferences, the
 * debug log refreshes only while resumed, test vibration plays the chosen pattern, and the buttons
 * open screens, clear the selection and reset every setting.
 */
package com.taltato.kyuubimask

import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun switchesSpinnerAndDebugLogKeepTheSettings() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        // The repository comes from the application, so values written here are seen by a second
        // activity in the same test.
        val prefs = activity.prefsRepository!!.prefs
        activity.findViewById<View>(R.id.enabledSwitch).performClick()
        assertTrue(prefs.getBoolean("enabled", false))

        val log = activity.findViewById<TextView>(R.id.debugLog)
        // Turning debug on shows the log and posts its first refresh.
        activity.findViewById<View>(R.id.debugSwitch).performClick()
        assertEquals(View.VISIBLE, log.visibility)
        // Runs the posted refresh; keys are sorted, so debug comes right before enabled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(log.text.contains("debug = true\nenabled = true"))
        activity.findViewById<View>(R.id.vibrateSwitch).performClick()
        // vibrate shows only after idling a second, so the refresh repeats while debug is on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(log.text.endsWith("vibrate = true"))
        // Pausing removes the runnable, so the changed value stays unseen even after two seconds.
        controller.pause()
        prefs.edit().putBoolean("vibrate", false).apply()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(log.text.endsWith("vibrate = true"))
        controller.resume()

        val spinner = activity.findViewById<Spinner>(R.id.patternSpinner)
        assertEquals(listOf("short", "double", "heart", "long"), List(spinner.count) { spinner.getItemAtPosition(it) })
        spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        // The chosen name is stored under vibe_pattern once the selection callback runs on the
        // looper.
        assertEquals("heart", prefs.getString("vibe_pattern", null))
        activity.findViewById<View>(R.id.testVibrationButton).performClick()
        // The shadow vibrator records the heart waveform's timings as played.
        assertArrayEquals(longArrayOf(0, 100, 100, 100, 100, 300), shadowOf(activity.getSystemService(Vibrator::class.java)).pattern)

        // A new activity restores spinner and switches from stored values; vibrate reads false
        // from the edit made while paused.
        val recreated = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(2, recreated.findViewById<Spinner>(R.id.patternSpinner).selectedItemPosition)
        assertTrue(recreated.findViewById<CompoundButton>(R.id.enabledSwitch).isChecked)
        assertFalse(recreated.findViewById<CompoundButton>(R.id.vibrateSwitch).isChecked)
    }

    @Test
    fun buttonsOpenScreensAndClearSettings() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        val shadow = shadowOf(activity)
        val repository = activity.prefsRepository!!
        // Marks onboarding done and clears earlier starts, so the next started activities come
        // only from the buttons.
        repository.prefs.edit().putBoolean("is_first_launch", false).apply()
        shadow.clearNextStartedActivities()
        activity.findViewById<View>(R.id.selectAppsButton).performClick()
        assertEquals(SelectAppsActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.onboardingButton).performClick()
        assertEquals(OnboardingActivity::class.java.name, shadow.nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.enabledSwitch).performClick()
        activity.findViewById<Spinner>(R.id.patternSpinner).setSelection(2)
        repository.addSelectedKey("com.example.app:0")
        activity.findViewById<View>(R.id.clearSelectionButton).performClick()
        // Clearing the selection leaves the other preferences, such as is_first_launch, in place.
        assertTrue(repository.getSelectedKeys().isEmpty())
        assertFalse(repository.prefs.getBoolean("is_first_launch", true))

        activity.findViewById<View>(R.id.resetButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reset clears every key and recreates; afterwards only vibe_pattern holds short and
        // is_first_launch is missing again.
        assertEquals(mapOf("vibe_pattern" to "short"), repository.prefs.all)
        // With the flag missing, the recreated activity starts onboarding, recorded on the
        // application's shadow.
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)
    }
}
