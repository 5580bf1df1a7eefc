/*
 * Holds the prose detail screen's views by id. The five TextViews show title, author, tag, text,
 * translation and notes, ivSc takes an image, and back, previous, next, tvFz, tvFxYuanwen and llSc
 * are plain Views for clicks.
 */
package com.fenronor.learn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/activity_content_show.xml, found by id.
 */
public final class ActivityContentShowBinding {
    public final View ivBack;
    public final TextView tvContentTitle;
    public final TextView tvAuthor;
    public final TextView tvContentTag;
    public final TextView tvContentInfo;
    /**
     * The capital V follows the layout id tV_content_yiwen, and the code must use that exact id
     * for the lookup to succeed.
     */
    public final TextView tVContentYiwen;
    public final TextView tvContentZhushi;
    public final View ivLast;
    public final View tvFz;
    public final View tvFxYuanwen;
    public final View llSc;
    public final ImageView ivSc;
    public final View ivNext;

    /**
     * One lookup per field from the given root. Any id missing from activity_content_show leaves
     * its field null and fails on first use.
     */
    public ActivityContentShowBinding(View root) {
        ivBack = root.findViewById(R.id.iv_back);
        tvContentTitle = root.findViewById(R.id.tv_content_title);
        tvAuthor = root.findViewById(R.id.tv_author);
        tvContentTag = root.findViewById(R.id.tv_content_tag);
        tvContentInfo = root.findViewById(R.id.tv_content_info);
        tVContentYiwen = root.findViewById(R.id.tV_content_yiwen);
        tvContentZhushi = root.findViewById(R.id.tv_content_zhushi);
        ivLast = root.findViewById(R.id.iv_last);
        tvFz = root.findViewById(R.id.tv_fz);
        tvFxYuanwen = root.findViewById(R.id.tv_fx_yuanwen);
        llSc = root.findViewById(R.id.ll_sc);
        ivSc = root.findViewById(R.id.iv_sc);
        ivNext = root.findViewById(R.id.iv_next);
    }
}
