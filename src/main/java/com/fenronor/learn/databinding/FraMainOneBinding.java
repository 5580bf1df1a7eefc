/*
 * Holds the home tab's views by id: a search entry, six rl tiles that are plain Views for clicks,
 * six tv TextViews whose text can be set, a tab strip with its pager, and a FrameLayout
 * container5.
 */
package com.fenronor.learn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/fra_main_one.xml, found by id.
 */
public final class FraMainOneBinding {
    public final View llSearch;
    public final View rlXq;
    public final View rlLh;
    public final View rlJw;
    public final View rlTd;
    public final View rlSd;
    public final View rlMd;
    public final TextView tvXq;
    public final TextView tvLh;
    public final TextView tvWj;
    public final TextView tvTd;
    public final TextView tvSd;
    public final TextView tvMd;
    public final TabLayout tabLayout;
    public final ViewPager2 viewpager;
    public final FrameLayout container5;

    /**
     * Field names follow their ids in camel case, so tvWj reads tv_wj while its neighbour rlJw
     * reads rl_jw. Renaming an id in the layout means changing the string here, or the field
     * becomes null.
     */
    public FraMainOneBinding(View root) {
        llSearch = root.findViewById(R.id.ll_search);
        rlXq = root.findViewById(R.id.rl_xq);
        rlLh = root.findViewById(R.id.rl_lh);
        rlJw = root.findViewById(R.id.rl_jw);
        rlTd = root.findViewById(R.id.rl_td);
        rlSd = root.findViewById(R.id.rl_sd);
        rlMd = root.findViewById(R.id.rl_md);
        tvXq = root.findViewById(R.id.tv_xq);
        tvLh = root.findViewById(R.id.tv_lh);
        tvWj = root.findViewById(R.id.tv_wj);
        tvTd = root.findViewById(R.id.tv_td);
        tvSd = root.findViewById(R.id.tv_sd);
        tvMd = root.findViewById(R.id.tv_md);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewpager = root.findViewById(R.id.viewpager);
        container5 = root.findViewById(R.id.container5);
    }
}
