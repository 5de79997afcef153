package o1;

/** The capacity of a hash map meant to hold a number of entries. */
public final class o_2 {
    public static int g0(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
