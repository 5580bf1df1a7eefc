/*
 * Holds a list tab's filter row and its RecyclerView.
 */
package com.fenronor.learn.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/fra_main_three.xml, found by id.
 */
public final class FraMainThreeBinding {
    public final View llSx;
    public final RecyclerView ry;

    /**
     * llSx is a plain View; only clicks or visibility apply.
     */
    public FraMainThreeBinding(View root) {
        llSx = root.findViewById(R.id.ll_sx);
        ry = root.findViewById(R.id.ry);
    }
}
