package s1;

/** Base of a suspend lambda: a() makes its coroutine, e() runs its body. */
public abstract class f extends kotlin.coroutines.jvm.internal.SuspendLambda implements q1.d_2 {
    public f(int arity, q1.d_2 completion) {
        super(arity, completion);
    }

    public abstract q1.d_2 a(Object value, q1.d_2 completion);

    public abstract Object e(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return e(result);
    }
}
