/*
 * Shows the settings screen, where switches, a vibration-pattern spinner and buttons read and
 * write the shared preferences held by PrefsRepository. onCreate registers listener objects
 * carrying each control's index, and the companion functions hold the actions for the controls.
 * While the debug switch is on, a runnable posted to a main-looper handler refreshes a text view
 * listing every stored preference; onResume posts it and onPause removes it. On first launch it
 * also opens the onboarding screen.
 */
package com.taltato.kyuubimask

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.settings.DebugLogRunnable
import app.settings.SettingsCheckListener
import app.settings.SettingsClickListener
import app.settings.SettingsListClickListener
import app.settings.VibePatternListener
import app.settings.VibratePatterns
import data.PrefsRepository

class SettingsActivity : AppCompatActivity() {

    @JvmField var prefsRepository: PrefsRepository? = null
    /**
     * Bound to the main looper, so the debug runnable runs on the UI thread where it may touch
     * views.
     */
    @JvmField val debugHandler = Handler(Looper.getMainLooper())
    private val debugLogRunnable = DebugLogRunnable(this)
    private lateinit var debugLog: TextView
    private lateinit var patternSpinner: Spinner

    companion object {
        @JvmStatic
        fun onFirstSwitchChanged(activity: SettingsActivity, buttonView: CompoundButton, isChecked: Boolean) {
            // apply writes to disk later but updates the in-memory preferences at once, so a
            // following getBoolean already sees the new value.
            activity.prefs().edit().putBoolean("enabled", isChecked).apply()
        }

        @JvmStatic
        fun onSecondSwitchChanged(activity: SettingsActivity, buttonView: CompoundButton, isChecked: Boolean) {
            activity.prefs().edit().putBoolean("vibrate", isChecked).apply()
        }

        @JvmStatic
        fun onThirdSwitchChanged(activity: SettingsActivity, buttonView: CompoundButton, isChecked: Boolean) {
            activity.prefs().edit().putBoolean("debug", isChecked).apply()
            // GONE hides the log and also frees its space in the layout.
            activity.debugLog.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (isChecked) {
                activity.debugHandler.post(activity.debugLogRunnable)
            } else {
                // removeCallbacks drops pending posts of this same runnable instance, which is why
                // one instance is kept in a field and reused.
                activity.debugHandler.removeCallbacks(activity.debugLogRunnable)
            }
        }

        @JvmStatic
        fun onListButtonClicked(values: List<*>, activity: SettingsActivity, view: View) {
            // The spinner position indexes the same names list its adapter was built from, so
            // position 2 gives the third pattern name.
            val pattern = VibratePatterns.getPattern(values[activity.patternSpinner.selectedItemPosition] as String)
            // A repeat index of -1 plays the waveform once.
            activity.getSystemService(Vibrator::class.java).vibrate(VibrationEffect.createWaveform(pattern, -1))
        }

        @JvmStatic
        fun onFirstButtonClicked(activity: SettingsActivity, view: View) {
            activity.startActivity(Intent(activity, SelectAppsActivity::class.java))
        }

        @JvmStatic
        fun onSecondButtonClicked(activity: SettingsActivity, view: View) {
            activity.startActivity(Intent(activity, OnboardingActivity::class.java))
        }

        @JvmStatic
        fun onThirdButtonClicked(activity: SettingsActivity, view: View) {
            val repository = activity.prefsRepository!!
            // getSelectedKeys returns a copy, so iterating it while removing does not touch the
            // iterated set; each remove rewrites the stored set.
            repository.getSelectedKeys().forEach { repository.removeSelectedKey(it) }
        }

        @JvmStatic
        fun onFourthButtonClicked(activity: SettingsActivity, view: View) {
            // clear removes every key including is_first_launch, so the recreated activity opens
            // onboarding again.
            activity.prefs().edit().clear().apply()
            activity.recreate()
        }
    }

    /**
     * Throws a NullPointerException if called before onCreate sets prefsRepository.
     */
    private fun prefs() = prefsRepository!!.prefs

    fun refreshDebugLog() {
        // toSortedMap orders the keys alphabetically, so debug, enabled and vibrate appear in that
        // order, one key = value per line.
        debugLog.text = prefs().all.toSortedMap().entries.joinToString("\n") { "${it.key} = ${it.value}" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // The application's onCreate runs before any activity's, so the repository is already set
        // here.
        prefsRepository = (applicationContext as KyuubiMaskApp).prefsRepository
        val prefs = prefs()
        // A missing key counts as first launch.
        if (prefs.getBoolean("is_first_launch", true)) {
            startActivity(Intent(this, OnboardingActivity::class.java))
        }

        debugLog = findViewById(R.id.debugLog)
        val debug = prefs.getBoolean("debug", false)
        debugLog.visibility = if (debug) View.VISIBLE else View.GONE
        // forEachIndexed gives index 0, 1 and 2 to the enabled, vibrate and debug switches in this
        // list order.
        listOf(R.id.enabledSwitch to "enabled", R.id.vibrateSwitch to "vibrate", R.id.debugSwitch to "debug")
            .forEachIndexed { option, (id, key) ->
                val switch = findViewById<CompoundButton>(id)
                // The checked state is restored before the listener is attached, so restoring it
                // writes nothing back.
                switch.isChecked = prefs.getBoolean(key, false)
                switch.setOnCheckedChangeListener(SettingsCheckListener(this, option))
            }

        // Spinner names follow the key order of PATTERNS.
        val names = VibratePatterns.PATTERNS.keys.map { it as String }
        patternSpinner = findViewById(R.id.patternSpinner)
        patternSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, names)
        // indexOf gives -1 for a stored name not in the list, and coerceAtLeast turns that into
        // position 0.
        patternSpinner.setSelection(names.indexOf(prefs.getString("vibe_pattern", "short")).coerceAtLeast(0))
        patternSpinner.onItemSelectedListener = VibePatternListener(this, names)
        findViewById<View>(R.id.testVibrationButton).setOnClickListener(SettingsListClickListener(this, names))

        // Indices 0 to 3 go with select apps, onboarding, clear selection and reset, in this list
        // order.
        listOf(R.id.selectAppsButton, R.id.onboardingButton, R.id.clearSelectionButton, R.id.resetButton)
            .forEachIndexed { option, id -> findViewById<View>(id).setOnClickListener(SettingsClickListener(this, option)) }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the refresh only when debug is on, while onPause removes it unconditionally.
        if (prefs().getBoolean("debug", false)) {
            debugHandler.post(debugLogRunnable)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops refreshing while the screen is paused, so the log stays as it was until resumed.
        debugHandler.removeCallbacks(debugLogRunnable)
    }
}
