package v0;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Told by the adapter's differ each time the shown list changes. */
public final class F_2 {
    public F_2(RecyclerView.Adapter adapter) {
    }

    public final void a(List previous, List current) {
        // The row updates already reach the adapter through the differ's update callback.
    }
}
