/*
 * Adapter that fills each prose row with its title, author and the original of the first part.
 */
package com.fenronor.learn.ui.adapter;

import android.content.Context;

import com.fenronor.learn.model.WenyanwenEntity;
import com.jdsjqpfl.km.R;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Prose rows: title, author and the start of the original.
 */
public class WenyanwenAdapter extends BaseRecylerAdapter<WenyanwenEntity> {
    public WenyanwenAdapter(Context context, List<WenyanwenEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, WenyanwenEntity item, int position) {
        holder.getText(R.id.tv_title).setText(item.getTitle());
        holder.getText(R.id.tv_author).setText(item.getAuthor());
        // Shows the first ContentBean's original, or an empty string when the list has no parts,
        // so that an empty list does not cause get(0) to throw.
        holder.getText(R.id.tv_content).setText(item.getContent().isEmpty() ? "" : item.getContent().get(0).getYuanwen());
    }
}
