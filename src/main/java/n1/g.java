package n1;

/** Holds Kotlin's Unit value. */
public final class g {
    public static final kotlin.Unit c = kotlin.Unit.INSTANCE;
}
