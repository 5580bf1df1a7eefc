/*
 * Holds the famous-line detail screen's views by id. The three TextViews take text and ivSc takes
 * an image, while back, tvFz, tvFxYuanwen and llSc are plain Views used through clicks or
 * visibility.
 */
package com.fenronor.learn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/activity_content_mjshow.xml, found by id.
 */
public final class ActivityContentMjshowBinding {
    public final View ivBack;
    public final TextView tvContentInfo;
    public final TextView tvContentTitle;
    public final TextView tvAuthor;
    public final View tvFz;
    public final View tvFxYuanwen;
    public final View llSc;
    public final ImageView ivSc;

    /**
     * Each lookup runs once here, so callers reuse the fields instead of searching the tree again;
     * an id absent from the inflated layout leaves its field null.
     */
    public ActivityContentMjshowBinding(View root) {
        ivBack = root.findViewById(R.id.iv_back);
        tvContentInfo = root.findViewById(R.id.tv_content_info);
        tvContentTitle = root.findViewById(R.id.tv_content_title);
        tvAuthor = root.findViewById(R.id.tv_author);
        tvFz = root.findViewById(R.id.tv_fz);
        tvFxYuanwen = root.findViewById(R.id.tv_fx_yuanwen);
        llSc = root.findViewById(R.id.ll_sc);
        ivSc = root.findViewById(R.id.iv_sc);
    }
}
