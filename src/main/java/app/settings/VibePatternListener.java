/*
 * Saves the vibration pattern chosen in a spinner-style list: the selected position indexes a
 * parallel list of pattern names, and that name is written to shared preferences under
 * "vibe_pattern".
 */
package app.settings;

import android.view.View;
import android.widget.AdapterView;

import com.taltato.kyuubimask.SettingsActivity;

import java.util.List;

import data.PrefsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class VibePatternListener implements AdapterView.OnItemSelectedListener {
    public final List patterns;
    public final SettingsActivity activity;

    public VibePatternListener(SettingsActivity activity, List patterns) {
        this.activity = activity;
        this.patterns = patterns;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PrefsRepository prefsRepository = activity.prefsRepository;
        if (prefsRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefsRepository");
            throw null;
        }
        String value = (String) patterns.get(position);
        Intrinsics.checkNotNullParameter(value, "value");
        prefsRepository.prefs.edit().putString("vibe_pattern", value).apply();
    }
    @Override
    public final void onNothingSelected(AdapterView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
