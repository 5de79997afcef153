package t0;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter that the differ's updates go to; f() reports inserted rows. */
public final class e_2 {
    public final RecyclerView.Adapter adapter;

    public e_2(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public final void f(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }
}
