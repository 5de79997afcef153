/*
 * Supplies a RecyclerView with app rows. It keeps the full entry list and a set of selected
 * storage keys, and refreshItems derives a filtered, sorted list from them and hands that list to
 * the differ object. The differ's current list backs both getItemCount and onBindViewHolder. Each
 * bind rebuilds the row text, the accessibility description and the checkbox state from the
 * selected-key set, not from the entry's own flag. Changing filterActive has no effect until
 * refreshItems is called again.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.kyuubimask.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import v0.F_2;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Row positions refer to this object's f list, which both getItemCount and onBindViewHolder
     * read, and not to items.
     */
    public final v0.e_2 differ;
    public final String profileLabel;
    public final AppToggleListener selectionListener;
    /**
     * The full, unfiltered entries as passed in. refreshItems always starts from this list, so
     * turning the filter on and off never drops entries.
     */
    public final List items;
    /**
     * Filled with the storage keys of entries marked selected at construction. Binding takes
     * checkbox state only from this set.
     */
    public final java.util.LinkedHashSet selectedKeys;
    /**
     * When true, refreshItems keeps only entries flagged otherProfile.
     */
    public boolean filterActive = false;

    public AppListAdapter(List items, String profileLabel, AppToggleListener selectionListener) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        AppEntryDiffCallback config = new AppEntryDiffCallback();
        F_2 advancedChangedListener = new F_2(this);
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        // one shared background executor for diffing, created on first use
        synchronized (v0.b_2.a) {
            if (v0.b_2.b == null) {
                v0.b_2.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService diffExecutor = v0.b_2.b;
        v0.e_2 differ = new v0.e_2(updateCallback, new F.o_2(diffExecutor, 14, config));
        this.differ = differ;
        differ.d.add(advancedChangedListener);
        this.profileLabel = profileLabel;
        this.selectionListener = selectionListener;
        this.items = items;
        java.util.LinkedHashSet keys = new java.util.LinkedHashSet();

        for (AppEntry entry : (List<AppEntry>) items) {
            if (entry.selected) {
                keys.add(entry.storageKey);
            }
        }

        this.selectedKeys = keys;
        // Builds the first displayed list at once, so the adapter has rows before any filter
        // change.
        this.refreshItems();
    }

    @Override
    public final int getItemCount() {
        return this.differ.f.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder)holder;
        AppEntry entry = (AppEntry)this.differ.f.get(position);
        viewHolder.labelView.setText(entry.label);
        String text = entry.packageName;
        // Rows from the other profile get the profile label appended, e.g. "com.example.app" with
        // label "Work" shows "com.example.app • Work".
        if (entry.otherProfile) {
            text = text + " • " + this.profileLabel;
        }

        viewHolder.packageView.setText(text);
        text = entry.label;
        if (entry.otherProfile) {
            text = text + " • " + this.profileLabel;
        }

        viewHolder.checkBox.setContentDescription(text);
        // The old listener is cleared before setChecked so that restoring a recycled row's state
        // does not fire a listener bound to a different entry.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        // The checkbox reflects membership of the storage key in selectedKeys, so two profiles of
        // one package keep separate states.
        viewHolder.checkBox.setChecked(this.selectedKeys.contains(entry.storageKey));
        viewHolder.checkBox.setOnCheckedChangeListener(new EntryCheckListener(this, 0, entry));
        viewHolder.itemView.setOnClickListener(new RowClickListener(viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // layout of one app row
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new AppViewHolder(view);
    }

    public final void refreshItems() {
        // Starts from the full list on every call, so the filter is never applied to an already
        // filtered result.
        List items = this.items;
        if (this.filterActive) {
            ArrayList filtered = new ArrayList();
            for (AppEntry entry : (List<AppEntry>) items) {
                if (entry.otherProfile) {
                    filtered.add(entry);
                }
            }
            items = filtered;
        }
        AppEntryComparator comparator = new AppEntryComparator(1, this);
        // sortedWith returns a new list, so items itself is never reordered.
        List sorted = CollectionsKt.sortedWith(items, new AppEntryComparator(2, comparator));
        // hand the sorted list to the differ; an unchanged list is ignored
        v0.e_2 differ = this.differ;
        // The counter rises on every call, even when no list ends up submitted.
        int generation = ++differ.g;
        List previous = differ.e;
        if (sorted != previous) {
            // With no earlier list, the new one is installed at once, an unmodifiable view of it
            // becomes the shown list, and every row is reported as inserted from position 0; e.g.
            // 12 entries give onInserted(0, 12). Otherwise both lists and the generation are sent
            // as a task to the executor held by differ.b, and the shown list is not changed here.
            if (previous == null) {
                differ.e = sorted;
                differ.f = Collections.unmodifiableList(sorted);
                differ.a.onInserted(0, sorted.size());
                differ.a();
            } else {
                ((ExecutorService) differ.b.b).execute(new v0.c_2(differ, previous, sorted, generation));
            }
        }
    }
}
