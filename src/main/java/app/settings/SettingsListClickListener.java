/*
 * Forwards a click to the activity's list-button handler together with the list of values given at
 * construction.
 */
package app.settings;

import android.view.View;

import com.taltato.kyuubimask.SettingsActivity;

import java.util.List;

public final class SettingsListClickListener implements android.view.View.OnClickListener {
    public final List values;
    public final SettingsActivity activity;

    public SettingsListClickListener(SettingsActivity activity, List values) {
        // The list is kept as passed, not copied, so later changes to it are visible on the next
        // click.
        this.values = values;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingsActivity.onListButtonClicked(values, activity, v);
    }
}
