/*
 * Wraps the app's private preferences file and keeps the selected apps as a string set under one
 * key. Reads copy the stored set into a new LinkedHashSet, and add and remove write a changed copy
 * back, because the set returned by getStringSet must not be modified in place.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The app's stored settings, and the selected apps as a set of "package:user" keys. */
public final class PrefsRepository {
    private static final String SELECTED_KEYS = "selected_apps";

    public final SharedPreferences prefs;

    public PrefsRepository(Context context) {
        this.prefs = context.getSharedPreferences("kyuubimask", Context.MODE_PRIVATE);
    }

    public Set<String> getSelectedKeys() {
        return new LinkedHashSet<>(prefs.getStringSet(SELECTED_KEYS, new LinkedHashSet<>()));
    }

    public void addSelectedKey(String key) {
        Set<String> keys = getSelectedKeys();
        keys.add(key);
        prefs.edit().putStringSet(SELECTED_KEYS, keys).apply();
    }

    public void removeSelectedKey(String key) {
        Set<String> keys = getSelectedKeys();
        keys.remove(key);
        prefs.edit().putStringSet(SELECTED_KEYS, keys).apply();
    }

    public boolean isSelected(String packageName, int userId) {
        // Looks up only the package:user form, so a key stored as a bare package name is not found
        // here.
        return prefs.getStringSet(SELECTED_KEYS, Collections.emptySet()).contains(packageName + ":" + userId);
    }
}
