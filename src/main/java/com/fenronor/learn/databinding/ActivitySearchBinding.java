/*
 * Holds the search screen's input field, cancel view and result or history list.
 */
package com.fenronor.learn.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/activity_search.xml, found by id.
 */
public final class ActivitySearchBinding {
    public final EditText etSearch;
    public final View tvCancle;
    public final RecyclerView ry;

    /**
     * tvCancle keeps the id's spelling, tv_cancle, and is a plain View, used only for clicks or
     * visibility.
     */
    public ActivitySearchBinding(View root) {
        etSearch = root.findViewById(R.id.et_search);
        tvCancle = root.findViewById(R.id.tv_cancle);
        ry = root.findViewById(R.id.ry);
    }
}
