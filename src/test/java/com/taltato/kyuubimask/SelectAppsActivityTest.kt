/*
 * Tests the app-selection screen under Robolectric: listing launcher apps per user profile,
 * ordering, left-out packages, selecting, filtering, the fallback query, migrating bare package
 * keys and dropping a stale diff. Apps are registered on the shadow LauncherApps or package
 * manager, and the tests poll the main looper because results arrive there from background work.
 */
package com.taltato.kyuubimask

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.UserHandle
import android.os.UserManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppEntry
import app.settings.AppListAdapter
import app.settings.AppViewHolder
import app.settings.LoadAppsTask
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class SelectAppsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefsRepository = (app as KyuubiMaskApp).prefsRepository
    /**
     * User 10 is the work profile that the tests add with addProfile.
     */
    private val work = UserHandle.of(10)

    /**
     * Builds the ActivityInfo that LauncherApps reports for one app in one user; nonLocalizedLabel
     * supplies the label without a resource lookup.
     */
    private fun addLauncherActivity(user: UserHandle, packageName: String, label: String) {
        val info = ActivityInfo().apply {
            this.packageName = packageName
            name = "$packageName.Main"
            nonLocalizedLabel = label
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        }
        // LauncherActivityInfo has no public constructor for this, so it is built by reflection
        // around the internal record.
        val internal = LauncherActivityInfoInternal(info, IncrementalStatesInfo(false, 1f, 0L), user)
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(user, ReflectionHelpers.callConstructor(
            LauncherActivityInfo::class.java, ClassParameter.from(android.content.Context::class.java, app),
            ClassParameter.from(LauncherActivityInfoInternal::class.java, internal)))
    }

    /**
     * Reads the differ's read-only list f, the rows as last installed on the main thread, as their
     * storage keys.
     */
    private fun rows(adapter: AppListAdapter) = adapter.differ.f.map { (it as AppEntry).storageKey }

    /**
     * Up to 200 rounds of running main-looper tasks with 10 ms pauses, about 2 s; returns as soon
     * as done holds, otherwise falls through so the next assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun listsSelectsAndFiltersAppsPerProfile() {
        // Adds profile 10 named Work under user 0, so the work app's row shows that profile name.
        shadowOf(app.getSystemService(UserManager::class.java)).addProfile(0, 10, "Work", 0)
        addLauncherActivity(UserHandle.of(0), "com.example.zeta", "zeta")
        addLauncherActivity(UserHandle.of(0), "com.example.beta", "Beta")
        addLauncherActivity(UserHandle.of(0), "com.example.alpha", "alpha")
        addLauncherActivity(UserHandle.of(0), app.packageName, "Own")
        // Both this package and the app's own package are absent from the asserted rows.
        addLauncherActivity(UserHandle.of(0), "com.whatsapp", "Excluded")
        addLauncherActivity(work, "com.example.work", "Mail")
        // A bare package key; loading rewrites it to the package:0 form.
        prefsRepository.addSelectedKey("com.example.zeta")

        val activity = Robolectric.buildActivity(SelectAppsActivity::class.java).setup().get()
        val recyclerView = activity.findViewById<RecyclerView>(R.id.appRecyclerView)
        idleUntil { recyclerView.adapter != null }
        val adapter = recyclerView.adapter as AppListAdapter
        // Selected zeta comes first, then alpha, Beta and Mail in label order ignoring case, which
        // puts lowercase alpha before Beta.
        assertEquals(listOf("com.example.zeta:0", "com.example.alpha:0", "com.example.beta:0", "com.example.work:10"), rows(adapter))
        assertEquals(setOf("com.example.zeta:0"), prefsRepository.getSelectedKeys())

        // Measuring and laying out makes the RecyclerView create holders, so position 3 has one to
        // find.
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1000, 2000)
        val workRow = recyclerView.findViewHolderForAdapterPosition(3) as AppViewHolder
        // A row from another profile appends the profile name after a bullet.
        assertEquals("com.example.work • Work", workRow.packageView.text.toString())
        // Checking the box runs the row's check listener, which stores the key at once.
        workRow.checkBox.isChecked = true
        assertTrue(prefsRepository.isSelected("com.example.work", 10))
        // A row click toggles the checkbox back off, which removes the key again.
        workRow.itemView.performClick()
        assertEquals(setOf("com.example.zeta:0"), prefsRepository.getSelectedKeys())

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.displayModeGroup).visibility)
        val chip = activity.findViewById<Chip>(R.id.chipFilterMessaging)
        chip.isChecked = true
        // With the messaging chip on, only the work app's row remains once the diff lands.
        idleUntil { adapter.itemCount == 1 }
        assertEquals(listOf("com.example.work:10"), rows(adapter))
        chip.isChecked = false
        // Unchecking restores all four rows.
        idleUntil { adapter.itemCount == 4 }
        assertEquals(4, adapter.itemCount)

        // The Up button finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadApps() =
        LoadAppsTask(Robolectric.buildActivity(SelectAppsActivity::class.java).create().get(), null).invoke(null, null) as List<AppEntry>

    @Test
    fun fallbackQueryListsLauncherPackagesAsUserZero() {
        // No LauncherApps activities are registered here; the apps exist only as package manager
        // results for the launcher intent.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        for (packageName in listOf("com.example.one", "com.whatsapp")) {
            shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main" }
            })
        }
        val entries = loadApps()
        // Rows from this query are keyed for user 0, the excluded package is left out, and none is
        // marked as another profile.
        assertEquals(listOf("com.example.one:0"), entries.map { it.storageKey })
        assertFalse(entries[0].otherProfile)
    }

    @Test
    fun migratesPackageOnlyKeysToEveryListedUser() {
        shadowOf(app.getSystemService(UserManager::class.java)).addProfile(0, 10, "Work", 0)
        addLauncherActivity(UserHandle.of(0), "com.example.mail", "Mail")
        addLauncherActivity(work, "com.example.mail", "Mail")
        // A bare key is expanded for each user listing the package, so mail becomes mail:0 and
        // mail:10.
        prefsRepository.addSelectedKey("com.example.mail")
        // A package no user lists still ends up as :0, as the asserted set shows.
        prefsRepository.addSelectedKey("com.example.gone")
        val entries = loadApps()
        assertEquals(setOf("com.example.mail:0", "com.example.mail:10", "com.example.gone:0"), prefsRepository.getSelectedKeys())
        // Both mail rows come back selected.
        assertEquals(listOf(true, true), entries.map { it.selected })
    }

    @Test
    fun aDiffOlderThanTheNewestListIsDropped() {
        // Two rows: A in user 0 and B in user 10, marked as another profile.
        val adapter = AppListAdapter(listOf(AppEntry("A", "a", 0, "a:0", false, false), AppEntry("B", "b", 10, "b:10", false, true)), "Work", null)
        adapter.filterActive = true
        // With the filter on, refreshing hands the differ a shorter list, which would leave one
        // row; its diff result is still pending.
        adapter.refreshItems()
        // Raising g makes that pending result's generation stale, so its main-thread step changes
        // nothing.
        adapter.differ.g++ // a newer list was handed in meanwhile
        idleUntil { adapter.itemCount == 1 }
        // idleUntil gives up after its rounds and the adapter still shows both rows.
        assertEquals(2, adapter.itemCount)
    }
}
