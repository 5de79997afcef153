/*
 * One click listener class serves four buttons on the settings screen. The option number picks
 * which static handler of the activity receives the clicked view.
 */
package app.settings;

import android.view.View;

import com.taltato.kyuubimask.SettingsActivity;

public final class SettingsClickListener implements android.view.View.OnClickListener {
    public final SettingsActivity activity;
    public final int option;

    public SettingsClickListener(SettingsActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Options 0, 1 and 2 map to the first three handlers; any other value, including negative
        // ones, falls through to the fourth.
        switch (option) {
            case 0: {
                SettingsActivity.onFirstButtonClicked(activity, v);
                break;
            }
            case 1: {
                SettingsActivity.onSecondButtonClicked(activity, v);
                break;
            }
            case 2: {
                SettingsActivity.onThirdButtonClicked(activity, v);
                break;
            }
            default: {
                SettingsActivity.onFourthButtonClicked(activity, v);
            }
        }
    }
}
