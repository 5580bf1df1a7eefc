/*
 * Adapter that fills poem-club rows using the famous-line row ids tv_mj and tv_source.
 */
package com.fenronor.learn.ui.adapter;

import android.content.Context;

import com.fenronor.learn.model.ShiWenBean;
import com.jdsjqpfl.km.R;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Poem-club rows on the famous-line row layout: title and category.
 */
public class ShiWenAdapter extends BaseRecylerAdapter<ShiWenBean> {
    public ShiWenAdapter(Context context, List<ShiWenBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * The layout passed in must contain tv_mj and tv_source, which take the title and the
     * category.
     */
    @Override
    protected void convert(ViewHolder holder, ShiWenBean item, int position) {
        holder.getText(R.id.tv_mj).setText(item.getTitle());
        holder.getText(R.id.tv_source).setText(item.getCat());
    }
}
