/*
 * Holds the details screen's tab strip and page pager.
 */
package com.fenronor.learn.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/activity_details.xml, found by id.
 */
public final class ActivityDetailsBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewpager;

    /**
     * Both are found under root; a layout without either id leaves that field null.
     */
    public ActivityDetailsBinding(View root) {
        tabLayout = root.findViewById(R.id.tab_layout);
        viewpager = root.findViewById(R.id.viewpager);
    }
}
