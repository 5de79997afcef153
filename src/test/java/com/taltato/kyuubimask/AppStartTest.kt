/*
 * Launches the app the way a launcher does and checks that SettingsActivity opens and starts
 * onboarding only while is_first_launch is unset or true.
 */
package com.taltato.kyuubimask

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as a launcher does: the activity comes from the manifest's MAIN/LAUNCHER filter. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single fails the test unless exactly one activity in this package answers the
        // MAIN/LAUNCHER intent.
        val name = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        // setup runs create, start, post-create, resume and visible, so onCreate's first-launch
        // check has already run.
        return Robolectric.buildActivity(type, intent.setClassName(app, name)).setup().get()
    }

    @Test
    fun launcherOpensSettingsAndOnboardingOnlyOnFirstLaunch() {
        val first = launch()
        assertEquals(SettingsActivity::class.java, first.javaClass)
        // The flag is still unset on the first launch, so onboarding is the next started activity.
        assertEquals(OnboardingActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        (first.application as KyuubiMaskApp).prefsRepository.prefs.edit().putBoolean("is_first_launch", false).apply()
        // The second launch reads false and starts nothing.
        assertNull(shadowOf(launch()).nextStartedActivity)
    }
}
