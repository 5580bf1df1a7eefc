/*
 * Holds the categories tab's back view, two lists and a FrameLayout container.
 */
package com.fenronor.learn.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/fra_main_two.xml, found by id.
 */
public final class FraMainTwoBinding {
    public final View ivLeftBack;
    public final RecyclerView recyclerViewFl;
    public final RecyclerView recyclerViewXq;
    public final FrameLayout container;

    /**
     * recyclerViewFl and recyclerViewXq are separate lists found by their own ids; either is null
     * if the layout lacks it.
     */
    public FraMainTwoBinding(View root) {
        ivLeftBack = root.findViewById(R.id.iv_left_back);
        recyclerViewFl = root.findViewById(R.id.recycler_view_fl);
        recyclerViewXq = root.findViewById(R.id.recycler_view_xq);
        container = root.findViewById(R.id.container);
    }
}
