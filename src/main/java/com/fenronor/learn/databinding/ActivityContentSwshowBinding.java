/*
 * Holds the poem-club detail screen's back view and its three TextViews for title, author and
 * text.
 */
package com.fenronor.learn.databinding;

import android.view.View;
import android.widget.TextView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/activity_content_swshow.xml, found by id.
 */
public final class ActivityContentSwshowBinding {
    public final View ivBack;
    public final TextView tvContentTitle;
    public final TextView tvAuthor;
    public final TextView tvContentInfo;

    /**
     * All four views come from root; the screen has no collect or share controls, unlike the other
     * detail bindings.
     */
    public ActivityContentSwshowBinding(View root) {
        ivBack = root.findViewById(R.id.iv_back);
        tvContentTitle = root.findViewById(R.id.tv_content_title);
        tvAuthor = root.findViewById(R.id.tv_author);
        tvContentInfo = root.findViewById(R.id.tv_content_info);
    }
}
