/*
 * Holds one selection-screen row's label, package and checkbox views, looked up once when the row
 * view is created so each later bind can reuse them.
 */
package app.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltato.kyuubimask.R;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final TextView labelView;
    public final TextView packageView;
    public final CheckBox checkBox;

    public AppViewHolder(View view) {
        super(view);
        this.labelView = view.findViewById(R.id.appLabel);
        this.packageView = view.findViewById(R.id.appPackage);
        this.checkBox = view.findViewById(R.id.appCheckBox);
    }
}
