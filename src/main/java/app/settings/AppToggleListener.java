/*
 * Turns a checkbox change for an app entry into a stored preference: checked adds the entry's
 * storage key to the repository and unchecked removes it.
 */
package app.settings;

import com.taltato.kyuubimask.SelectAppsActivity;

import data.PrefsRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppToggleListener implements Function2 {
    public AppToggleListener(SelectAppsActivity selectAppsActivity) {
        this.activity = selectAppsActivity;
    }

    public final SelectAppsActivity activity;

    @Override
    public final Object invoke(Object entryArg, Object checkedArg) {
        AppEntry entry = (AppEntry) entryArg;
        boolean booleanValue = ((Boolean) checkedArg).booleanValue();
        SelectAppsActivity selectAppsActivity = this.activity;
        if (booleanValue) {
            PrefsRepository prefsRepository = selectAppsActivity.prefsRepository;
            if (prefsRepository != null) {
                // The key is the per-profile storage key, so selecting an app in one profile
                // leaves its copy in another profile untouched.
                prefsRepository.addSelectedKey(entry.storageKey);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefsRepository");
                throw null;
            }
        } else {
            PrefsRepository prefsRepository = selectAppsActivity.prefsRepository;
            if (prefsRepository != null) {
                prefsRepository.removeSelectedKey(entry.storageKey);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefsRepository");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
