package v0;

import java.util.concurrent.ExecutorService;

/** The diff executor that all adapters share, and the lock that guards its creation. */
public final class b_2 {
    public static final Object a = new Object();
    public static ExecutorService b;
}
