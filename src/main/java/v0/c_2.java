/*
 * Its run builds a DiffUtil callback over the two lists, using the row callback from the differ's
 * config for item and content checks, then hands the result to the main looper.
 */
package v0;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;

/**
 * Diffs the old and the new list in the background; back on the main thread it installs the new
 * list, dispatches the updates and tells the listeners, unless a newer list came in meanwhile.
 */
public final class c_2 implements Runnable {
    public final e_2 differ;
    public final List oldList;
    public final List newList;
    /**
     * Compared with differ.g on the main thread; once a newer list has raised differ.g, this diff
     * is dropped.
     */
    public final int generation;

    public c_2(e_2 differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public final void run() {
        // Read once before diffing, so every comparison uses the same row callback.
        final DiffUtil.ItemCallback itemCallback = differ.b.c;
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return itemCallback.areItemsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return itemCallback.areContentsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }
        });
        // The shown list and the adapter updates belong to the UI thread, so installing happens on
        // the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            // For example a diff of generation 3 arriving when g is already 4 changes nothing.
            if (differ.g == generation) {
                differ.e = newList;
                // The lists are set before dispatching, so anything reading the differ during the
                // update callbacks sees the new list.
                differ.f = Collections.unmodifiableList(newList);
                result.dispatchUpdatesTo(differ.a);
                // Listeners are told last, once the adapter has received its updates.
                differ.a();
            }
        });
    }
}
