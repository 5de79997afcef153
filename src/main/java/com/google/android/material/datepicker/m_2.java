package com.google.android.material.datepicker;

import android.view.View;

import app.settings.AppViewHolder;

/** Row click listener: a tap on the row toggles its checkbox. */
public final class m_2 implements View.OnClickListener {
    public final Object holder;

    public m_2(int kind, Object holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ((AppViewHolder) holder).checkBox.toggle();
    }
}
