/*
 * Holds the book screen's back view, tag and title texts, and a FrameLayout into which other
 * content is placed.
 */
package com.fenronor.learn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/activity_gj_show.xml, found by id.
 */
public final class ActivityGjShowBinding {
    public final View ivBack;
    public final TextView tvContentTag;
    public final TextView tvContentTitle;
    public final FrameLayout container;

    /**
     * Each id is looked up once under root; a missing id yields null.
     */
    public ActivityGjShowBinding(View root) {
        ivBack = root.findViewById(R.id.iv_back);
        tvContentTag = root.findViewById(R.id.tv_content_tag);
        tvContentTitle = root.findViewById(R.id.tv_content_title);
        container = root.findViewById(R.id.container);
    }
}
