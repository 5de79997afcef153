/*
 * Reacts to a row's checkbox: it adds or removes the row's storage key in the adapter's
 * selectedKeys, then passes the row and its new state to the adapter's selectionListener.
 */
package app.settings;

import android.widget.CompoundButton;

/** A row's checkbox: keeps the adapter's selection and tells its selection listener. */
public final class EntryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppListAdapter adapter;
    public final AppEntry entry;

    public EntryCheckListener(AppListAdapter adapter, int option, AppEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.selectedKeys.add(entry.storageKey);
        } else {
            adapter.selectedKeys.remove(entry.storageKey);
        }
        // Runs after the key set is updated, so the listener already sees the new selection.
        adapter.selectionListener.invoke(entry, Boolean.valueOf(isChecked));
    }
}
