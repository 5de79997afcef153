package o1;

/** The size a list built from an iterable starts with. */
public final class f {
    public static int i0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
