/*
 * Adapter for a column of category names that colours the row at position wz and draws every other
 * row black.
 */
package com.fenronor.learn.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.jdsjqpfl.km.R;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * The category column; the selected category is drawn in the accent colour.
 */
public class ClassificationAdapter extends BaseRecylerAdapter<String> {
    /**
     * Highlighted position. It starts at 0, so the first row is marked until setWz changes it, and
     * -1 marks none.
     */
    private int wz;

    public ClassificationAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Redraws every row, because both the old and the new highlighted row must be recoloured.
     */
    public void setWz(int wz) {
        this.wz = wz;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        TextView text = holder.getText(R.id.tv_fl);
        text.setText(item);
        // After setWz(2), only position 2 gets the accent colour.
        text.setTextColor(position == wz ? Color.parseColor("#ffce9e4c") : Color.BLACK);
    }
}
