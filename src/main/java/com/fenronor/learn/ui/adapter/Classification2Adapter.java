package com.fenronor.learn.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * The entries of a category, on the category column's rules; none is marked until one is tapped.
 */
public class Classification2Adapter extends ClassificationAdapter {
    public Classification2Adapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
        setWz(-1);
    }
}
