package F1;

/** Kotlin's string search. */
public final class f {
    public static boolean t0(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
