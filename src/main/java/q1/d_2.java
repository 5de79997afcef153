package q1;

/** A continuation. */
public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
