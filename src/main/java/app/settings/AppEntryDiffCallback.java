/*
 * Decides for the differ whether two rows are the same item, by storage key, and whether their
 * contents are unchanged.
 */
package app.settings;

import androidx.recyclerview.widget.DiffUtil;

/** Rows with the same storageKey are the same item. */
public final class AppEntryDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((AppEntry) oldItem).storageKey.equals(((AppEntry) newItem).storageKey);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // AppEntry declares no equals, so this holds only for one and the same instance.
        return oldItem.equals(newItem);
    }
}
