/*
 * Holds the collection page's single list.
 */
package com.fenronor.learn.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/fra_collection.xml, found by id.
 */
public final class FraCollectionBinding {
    public final RecyclerView ry;

    /**
     * ry is null if fra_collection lacks that id.
     */
    public FraCollectionBinding(View root) {
        ry = root.findViewById(R.id.ry);
    }
}
