package app.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltato.kyuubimask.R;

import v0.i0_2;

public final class AppViewHolder extends i0_2 {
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
