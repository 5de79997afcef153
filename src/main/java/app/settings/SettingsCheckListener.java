/*
 * One checked-change listener class serves three switches on the settings screen. The option
 * number picks which static handler of the activity receives the button and its new state.
 */
package app.settings;

import com.taltato.kyuubimask.SettingsActivity;

public final class SettingsCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int option;

    public SettingsCheckListener(SettingsActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        // Option 0 routes to the first handler and 1 to the second; any other value, not just 2,
        // goes to the third.
        switch (option) {
            case 0: {
                SettingsActivity.onFirstSwitchChanged(activity, buttonView, isChecked);
                break;
            }
            case 1: {
                SettingsActivity.onSecondSwitchChanged(activity, buttonView, isChecked);
                break;
            }
            default: {
                SettingsActivity.onThirdSwitchChanged(activity, buttonView, isChecked);
            }
        }
    }
}
