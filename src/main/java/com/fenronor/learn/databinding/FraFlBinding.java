/*
 * Holds the category page's single list, ryFl.
 */
package com.fenronor.learn.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/fra_fl.xml, found by id.
 */
public final class FraFlBinding {
    public final RecyclerView ryFl;

    /**
     * The lookup returns null if fra_fl has no ry_fl.
     */
    public FraFlBinding(View root) {
        ryFl = root.findViewById(R.id.ry_fl);
    }
}
