package app.settings;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Named timing arrays; LinkedHashMap keeps insertion order: short, double, heart, long.
 */
public abstract class VibratePatterns {

    public static final LinkedHashMap PATTERNS;
    static {
        LinkedHashMap patterns = new LinkedHashMap(o1.o_2.g0(4));
        n1.c_2[] pairs = new n1.c_2[]{new n1.c_2("short", new long[]{0L, 200L}), new n1.c_2("double", new long[]{0, 150, 100, 150}), new n1.c_2("heart", new long[]{0, 100, 100, 100, 100, 300}), new n1.c_2("long", new long[]{0, 500, 200, 500})};


        for (n1.c_2 entry : pairs) {
            patterns.put(entry.a, entry.b);
        }
        PATTERNS = patterns;
    }

    public static long[] getPattern(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        long[] pattern = (long[]) PATTERNS.get(key);
        // An unknown key gets the "short" pattern.
        if (pattern == null) {
            Object fallback = PATTERNS.get("short");
            Intrinsics.checkNotNull(fallback);
            pattern = (long[]) fallback;
        }
        // A copy is returned so callers cannot alter the shared arrays.
        long[] copy = Arrays.copyOf(pattern, pattern.length);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        return copy;
    }

}
