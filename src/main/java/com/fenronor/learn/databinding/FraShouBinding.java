/*
 * Holds the single list ryOne of fra_shou.
 */
package com.fenronor.learn.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/fra_shou.xml, found by id.
 */
public final class FraShouBinding {
    public final RecyclerView ryOne;

    /**
     * ryOne is null if the layout has no ry_one.
     */
    public FraShouBinding(View root) {
        ryOne = root.findViewById(R.id.ry_one);
    }
}
