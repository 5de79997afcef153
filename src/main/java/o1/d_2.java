package o1;

import java.util.Comparator;
import java.util.List;

/** Kotlin's collection helpers. */
public final class d_2 {
    public static List k0(Iterable iterable, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List o0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.distinct(iterable);
    }
}
