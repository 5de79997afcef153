package F0;

import java.util.Comparator;

/** Compares strings ignoring case. */
public final class a_2 implements Comparator {
    public a_2(int kind) {
    }

    @Override
    public final int compare(Object first, Object second) {
        return String.CASE_INSENSITIVE_ORDER.compare((String) first, (String) second);
    }
}
