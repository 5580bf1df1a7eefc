/*
 * List adapter that fills each author row from an AuthorEntity, with the base adapter creating
 * rows from layoutId.
 */
package com.fenronor.learn.ui.adapter;

import android.content.Context;

import com.fenronor.learn.model.AuthorEntity;
import com.jdsjqpfl.km.R;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Author rows: name and the start of the biography.
 */
public class AuthorAdapter extends BaseRecylerAdapter<AuthorEntity> {
    public AuthorAdapter(Context context, List<AuthorEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Sets name and desc on the row's views; the layout decides how much of desc is visible.
     */
    @Override
    protected void convert(ViewHolder holder, AuthorEntity item, int position) {
        holder.getText(R.id.tv_name).setText(item.getName());
        holder.getText(R.id.tv_desc).setText(item.getDesc());
    }
}
