/*
 * Holds a list page's filter view and its RecyclerView.
 */
package com.fenronor.learn.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/fra_fenronor.xml, found by id.
 */
public final class FraFenronorBinding {
    public final View ivSx;
    public final RecyclerView ry;

    /**
     * ivSx is a plain View, so only clicks or visibility apply to it.
     */
    public FraFenronorBinding(View root) {
        ivSx = root.findViewById(R.id.iv_sx);
        ry = root.findViewById(R.id.ry);
    }
}
