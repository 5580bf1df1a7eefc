/*
 * Holds the author screen's filter view, list and container, looked up once from the inflated
 * root.
 */
package com.fenronor.learn.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/activity_author.xml, found by id.
 */
public final class ActivityAuthorBinding {
    public final View ivSx;
    public final RecyclerView ry;
    public final FrameLayout container;

    /**
     * findViewById returns null for an id the layout lacks, so root must be the inflated
     * activity_author view.
     */
    public ActivityAuthorBinding(View root) {
        ivSx = root.findViewById(R.id.iv_sx);
        ry = root.findViewById(R.id.ry);
        container = root.findViewById(R.id.container);
    }
}
