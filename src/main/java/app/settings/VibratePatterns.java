/*
 * Holds four named timing arrays in insertion order ("short", "double", "heart", "long") and hands
 * out copies by name. Unknown names fall back to "short".
 */
package app.settings;

import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class VibratePatterns {

    public static final LinkedHashMap PATTERNS;
    static {
        LinkedHashMap patterns = new LinkedHashMap(MapsKt.mapCapacity(4));
        Pair[] pairs = new Pair[]{new Pair("short", new long[]{0L, 200L}), new Pair("double", new long[]{0, 150, 100, 150}), new Pair("heart", new long[]{0, 100, 100, 100, 100, 300}), new Pair("long", new long[]{0, 500, 200, 500})};


        for (Pair entry : pairs) {
            patterns.put(entry.getFirst(), entry.getSecond());
        }
        PATTERNS = patterns;
    }

    /**
     * An unknown key returns the "short" pattern, e.g. getPattern("buzz") gives {0, 200}. The
     * array is copied so callers cannot change the shared arrays inside PATTERNS.
     */
    public static long[] getPattern(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        long[] pattern = (long[]) PATTERNS.get(key);
        if (pattern == null) {
            Object fallback = PATTERNS.get("short");
            Intrinsics.checkNotNull(fallback);
            pattern = (long[]) fallback;
        }
        long[] copy = Arrays.copyOf(pattern, pattern.length);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        return copy;
    }

}
