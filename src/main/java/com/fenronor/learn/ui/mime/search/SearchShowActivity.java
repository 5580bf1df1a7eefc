/*
 * Results screen that reads the keyword from the "searchKey" extra and shows one SearchFragment
 * per entry of CategoryNames.SEARCH_CATEGORIES. Each fragment gets the same keyword. A
 * TabLayoutMediator links the pages to tabs whose custom TextViews show the category titles. A tab
 * listener recolours the custom view of the selected tab and turns the deselected one black again.
 */
package com.fenronor.learn.ui.mime.search;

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
import com.fenronor.learn.databinding.ActivitySearchShowBinding;
import com.fenronor.learn.ui.mime.search.fra.SearchFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

public class SearchShowActivity extends WrapperBaseActivity<ActivitySearchShowBinding, BasePresenter> {
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search_show);
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {
        initToolBar("搜索结果");

        // Null if the activity was started without the extra. It is passed to every fragment
        // unchanged.
        key = getIntent().getStringExtra("searchKey");
        initTabs();




    }

    private void initTabs(){
        // The adapter is created and attached once; later calls reuse it and only replace its
        // fragments.
        if(v2Adapter == null){
            v2Adapter = new ViewPager2Adapter(mContext);
            // Keeps up to three pages on each side of the current one alive, so switching tabs
            // does not rebuild the fragments.
            binding.viewpager.setOffscreenPageLimit(3);
            binding.viewpager.setAdapter(v2Adapter);
        }

        v2Adapter.clearAllFragment();

        // Page order follows the array index, which lets onConfigureTab take each tab title from
        // the same index.
        for (int i=0; i<CategoryNames.SEARCH_CATEGORIES.length; i++){
            SearchFragment fragment = SearchFragment.newInstance(CategoryNames.SEARCH_CATEGORIES[i], key);
            v2Adapter.addFragment(fragment);
        }

        // The old mediator is detached first so that two mediators never drive the same tab
        // layout.
        if (null != mMediator){
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = CategoryNames.SEARCH_CATEGORIES[position];
                TextView tv = new TextView(mContext);
                tv.setText(title);
                tv.setTextColor(getResources().getColor(R.color.black,null));
                tv.setGravity(Gravity.CENTER);
                tab.setCustomView(tv);
            }
        });
        // attach() builds the tabs from the adapter's current page count, so the fragments must be
        // added before this call.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();

        // The cast depends on onConfigureTab having given every tab a TextView as its custom view.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView tv = (TextView) tab.getCustomView();
                tv.setTextColor(Color.parseColor("#ffce9e4c"));
                tv.setGravity(Gravity.CENTER);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView tv = (TextView) tab.getCustomView();
                tv.setTextColor(getResources().getColor(R.color.black,null));
                tv.setGravity(Gravity.CENTER);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void bindEvent() {

    }
}
