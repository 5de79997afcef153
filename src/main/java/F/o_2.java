package F;

import java.util.concurrent.Executor;

/** Differ config: b runs the diffs, c tells rows apart. */
public final class o_2 {
    public final Executor b;
    public final c1.e_2 c;

    public o_2(Executor backgroundExecutor, int kind, c1.e_2 itemCallback) {
        this.b = backgroundExecutor;
        this.c = itemCallback;
    }
}
