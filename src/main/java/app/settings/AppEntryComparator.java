package app.settings;

import java.util.Comparator;
import java.util.Set;

/**
 * Row orders: 1 puts the adapter's selected rows first; 2 uses the given order, then the label
 * ignoring case; 3 compares labels with the given string order.
 */
public final class AppEntryComparator implements Comparator {
    public final int kind;
    public final Object by;

    public AppEntryComparator(int kind, Object by) {
        this.kind = kind;
        this.by = by;
    }

    @Override
    public final int compare(Object first, Object second) {
        AppEntry a = (AppEntry) first;
        AppEntry b = (AppEntry) second;
        switch (kind) {
            case 1: {
                Set keys = ((AppListAdapter) by).selectedKeys;
                return Boolean.compare(keys.contains(b.storageKey), keys.contains(a.storageKey));
            }
            case 2: {
                int order = ((Comparator) by).compare(a, b);
                return order != 0 ? order : String.CASE_INSENSITIVE_ORDER.compare(a.label, b.label);
            }
            default:
                return ((Comparator) by).compare(a.label, b.label);
        }
    }
}
