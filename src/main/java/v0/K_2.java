package v0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView adapter base: a() counts the rows, c() binds a holder, d() creates one. */
public abstract class K_2 extends RecyclerView.Adapter<i0_2> {
    public abstract int a();

    public abstract void c(i0_2 holder, int position);

    public abstract i0_2 d(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(i0_2 holder, int position) {
        c(holder, position);
    }

    @Override
    public final i0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d(parent);
    }
}
