package app.settings;

import android.view.View;

/** Row click listener: a tap on the row toggles its checkbox. */
public final class RowClickListener implements View.OnClickListener {
    public final AppViewHolder holder;

    public RowClickListener(AppViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.checkBox.toggle();
    }
}
