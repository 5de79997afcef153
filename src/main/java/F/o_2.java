package F;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

/** Differ config: b runs the diffs, c tells rows apart. */
public final class o_2 {
    public final Executor b;
    public final DiffUtil.ItemCallback c;

    public o_2(Executor backgroundExecutor, int kind, DiffUtil.ItemCallback itemCallback) {
        this.b = backgroundExecutor;
        this.c = itemCallback;
    }
}
