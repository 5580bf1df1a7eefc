/*
 * Adapter that fills each row with a famous line and its author and source.
 */
package com.fenronor.learn.ui.adapter;

import android.content.Context;

import com.fenronor.learn.model.MingjuEntity;
import com.jdsjqpfl.km.R;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Famous-line rows: the line and its source.
 */
public class MingjuAdapter extends BaseRecylerAdapter<MingjuEntity> {
    public MingjuAdapter(Context context, List<MingjuEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, MingjuEntity item, int position) {
        holder.getText(R.id.tv_mj).setText(item.getMingju());
        // Author and source are joined by one space; string concatenation prints a null field as
        // "null".
        holder.getText(R.id.tv_source).setText(item.getAuthur() + " " + item.getSource());
    }
}
