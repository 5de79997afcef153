package e;

/** Rethrows the failure a coroutine was resumed with. */
public final class c_2 {
    public static void a0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
