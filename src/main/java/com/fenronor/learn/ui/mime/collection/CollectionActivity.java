/*
 * Shows the saved-items screen: a toolbar and a ViewPager2 with one CollectionFragment page for
 * each entry in CategoryNames.names, linked to a TabLayout. initView sets the title and then calls
 * initTabs. initTabs builds the pages, attaches a TabLayoutMediator that gives each tab a TextView
 * label, and adds a listener that recolours that label on selection. onCreate hands the layout to
 * the base class, so binding refers to activity_collection.
 */
package com.fenronor.learn.ui.mime.collection;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jdsjqpfl.km.R;
import com.fenronor.learn.common.CategoryNames;
import com.fenronor.learn.databinding.ActivityCollectionBinding;
import com.fenronor.learn.ui.mime.collection.fra.CollectionFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

public class CollectionActivity extends WrapperBaseActivity<ActivityCollectionBinding, BasePresenter> {
      private TabLayoutMediator mMediator;
    /**
     * Created once and then reused; initTabs clears it before refilling it, so calling initTabs
     * again does not duplicate the pages.
     */
    private ViewPager2Adapter v2Adapter;

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        initToolBar("我的收藏");
        initTabs();
    }

    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(mContext);
            // Keeps up to three pages on each side of the current one alive, so nearby category
            // pages are not recreated when the user switches tabs.
            binding.viewpager.setOffscreenPageLimit(3);
            binding.viewpager.setAdapter(v2Adapter);
        }
        v2Adapter.clearAllFragment();

        // Pages are added in the same order as CategoryNames.names, and onConfigureTab relies on
        // that order to label tab position i with names[i].
        for (int i = 0; i < CategoryNames.names.length; i++) {
            CollectionFragment fragment = CollectionFragment.newInstance(CategoryNames.names[i]);
            v2Adapter.addFragment(fragment);
        }


        // Any earlier mediator is detached before a new one is attached to the same TabLayout and
        // ViewPager2.
        if (null != mMediator) mMediator.detach();
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String name = CategoryNames.names[position];

                TextView tv = new TextView(mContext);
                tv.setText(name);
               tv.setTextColor(getResources().getColor(R.color.black,null));
                tv.setGravity(Gravity.CENTER);
                // Every tab gets a TextView as its custom view, and the selection listener below
                // casts getCustomView to TextView on that basis.
                tab.setCustomView(tv);
            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//Tab被选中时所调用的方法
                TextView view = (TextView) tab.getCustomView();
                // The selected tab is marked by text colour alone; onTabUnselected restores black,
                // the same colour onConfigureTab sets at first.
                view.setTextColor(Color.parseColor("#ffce9e4c"));
                view.setGravity(Gravity.CENTER);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                view.setTextColor(getResources().getColor(R.color.black,null));
                view.setGravity(Gravity.CENTER);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {//Tab被再次选中被调用的方法

            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            setDataBindingLayout(R.layout.activity_collection);
    }

    @Override
    public void onClickCallback(View v) {
    }
}
