/*
 * Refreshes the settings screen's debug log and then reposts itself, so the refresh repeats about
 * once a second while it stays queued on the handler.
 */
package app.settings;

import com.taltato.kyuubimask.SettingsActivity;

public final class DebugLogRunnable implements Runnable {
    public final SettingsActivity activity;

    public DebugLogRunnable(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SettingsActivity activity = this.activity;
        activity.refreshDebugLog();
        activity.debugHandler.postDelayed(this, 1000L);
    }
}
