/*
 * Holds the single list of the more screen.
 */
package com.fenronor.learn.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/activity_more.xml, found by id.
 */
public final class ActivityMoreBinding {
    public final RecyclerView ry;

    /**
     * The RecyclerView is null if activity_more lacks ry.
     */
    public ActivityMoreBinding(View root) {
        ry = root.findViewById(R.id.ry);
    }
}
