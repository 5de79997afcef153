package v0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** View holder whose field a is the row's view. */
public class i0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public i0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
