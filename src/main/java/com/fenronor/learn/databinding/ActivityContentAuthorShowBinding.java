/*
 * Holds the author detail screen's views by id. Only ivTx and ivSc are typed ImageView and only
 * tvAnthor and tvContentInfo TextView, so callers can set images or text only on those; the rest
 * are plain Views for clicks or visibility.
 */
package com.fenronor.learn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/activity_content_author_show.xml, found by id.
 */
public final class ActivityContentAuthorShowBinding {
    public final View ivBack;
    public final ImageView ivTx;
    public final TextView tvAnthor;
    public final TextView tvContentInfo;
    public final View tvFz;
    public final View tvFxYuanwen;
    public final View llSc;
    public final ImageView ivSc;

    /**
     * Field names are the ids in camel case, with the ids' spelling kept, e.g. tv_anthor becomes
     * tvAnthor; a missing id leaves its field null.
     */
    public ActivityContentAuthorShowBinding(View root) {
        ivBack = root.findViewById(R.id.iv_back);
        ivTx = root.findViewById(R.id.iv_tx);
        tvAnthor = root.findViewById(R.id.tv_anthor);
        tvContentInfo = root.findViewById(R.id.tv_content_info);
        tvFz = root.findViewById(R.id.tv_fz);
        tvFxYuanwen = root.findViewById(R.id.tv_fx_yuanwen);
        llSc = root.findViewById(R.id.ll_sc);
        ivSc = root.findViewById(R.id.iv_sc);
    }
}
