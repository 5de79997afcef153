package G1;

/** A coroutine scope. */
public interface p_2 extends kotlinx.coroutines.CoroutineScope {
}
