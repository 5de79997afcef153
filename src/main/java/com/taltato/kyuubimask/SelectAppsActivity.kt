/*
 * Shows the app picker: it sets an up arrow and title on the action bar, gives the list a vertical
 * layout, and hands the list, filter group and chip to LoadAppsCoroutine, which fills them.
 * Pressing up just closes the screen.
 */
package com.taltato.kyuubimask

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.LoadAppsCoroutine
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.launch
import data.PrefsRepository

class SelectAppsActivity : AppCompatActivity() {

    /**
     * Null until onCreate copies it from the application object.
     */
    @JvmField var prefsRepository: PrefsRepository? = null
    /**
     * Fixed set of package names, exposed as a plain Java field.
     */
    @JvmField val excludedPackages = setOf(
        "com.Slack",
        "com.discord",
        "com.whatsapp",
        "jp.naver.line.android")

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_apps)

        supportActionBar?.let { bar ->
            bar.setDisplayHomeAsUpEnabled(true)
            bar.title = getString(R.string.select_apps_title)
        }

        prefsRepository = (applicationContext as KyuubiMaskApp).prefsRepository

        val recyclerView = findViewById<RecyclerView>(R.id.appRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val chipGroup = findViewById<ChipGroup>(R.id.displayModeGroup)
        val chip = findViewById<Chip>(R.id.chipFilterMessaging)

        // The lifecycle scope runs on the main thread and is cancelled when the activity is
        // destroyed, so a load still running then stops.
        lifecycle.coroutineScope.launch {
            LoadAppsCoroutine(this@SelectAppsActivity, recyclerView, chipGroup, chip).load()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        // Returning true marks the up navigation as handled.
        return true
    }
}
