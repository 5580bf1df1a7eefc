/*
 * Adapter that shows each stored search keyword as a tag on the row layout it is given.
 */
package com.fenronor.learn.ui.adapter;

import android.content.Context;

import com.fenronor.learn.model.SearchHistoryItemBean;
import com.jdsjqpfl.km.R;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Search-history tags.
 */
public class FlowAdapter extends BaseRecylerAdapter<SearchHistoryItemBean> {
    public FlowAdapter(Context context, List<SearchHistoryItemBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Sets only the keyword text; the id and order come from the list the caller passes.
     */
    @Override
    protected void convert(ViewHolder holder, SearchHistoryItemBean item, int position) {
        holder.getText(R.id.tv_name).setText(item.getName());
    }
}
