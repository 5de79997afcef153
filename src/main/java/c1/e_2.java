package c1;

import androidx.recyclerview.widget.DiffUtil;

import app.settings.AppEntry;

/** Rows with the same storageKey are the same item. */
public final class e_2 extends DiffUtil.ItemCallback {
    public e_2(int kind) {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((AppEntry) oldItem).storageKey.equals(((AppEntry) newItem).storageKey);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
