/*
 * Shows a row of tabs over a pager, one page per name from a database list chosen by the "fl"
 * extra, and opens on the tab at index "x". Each page is a DetailsFragment built from a tab name
 * and a fixed category key. initTabs creates the pager adapter once and reuses it; each call
 * clears the fragments, rebuilds them, replaces the tab mediator and adds a listener that colours
 * the selected tab's text. The mediator gives every tab a TextView, which the listener relies on
 * when it casts.
 */
package com.fenronor.learn.ui.mime.main;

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
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.databinding.ActivityDetailsBinding;
import com.fenronor.learn.ui.mime.main.fra.DetailsFragment;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import java.util.List;

public class DetailsActivity extends BaseActivity<ActivityDetailsBinding, BasePresenter>{
    private TabLayoutMediator mMediator;
    private ViewPager2Adapter v2Adapter;
    @Override
    public void initView() {
        // Extras must be present with an "fl" string; a missing "x" reads as 0. An "fl" value
        // outside the four cases builds no tabs, but the ad is still shown.
        Bundle bd = getIntent().getExtras();
        String fl = bd.getString("fl");
        int position = bd.getInt("x");
        switch (fl){
            case "sw":
                List<String> names= MyDatabase.getGushiwenDatabase(mContext).shiWenBeanDao().queryCategories();
                // Each case pairs one list query with a fixed key of CategoryNames.TYPES, which
                // is passed to every fragment.
                initTabs(names,CategoryNames.TYPES[2]);
                // Moving to the page after initTabs means the pager already has pages; with "x" 3
                // and five names, the fourth tab opens with a smooth scroll.
                binding.viewpager.setCurrentItem(position,true);
                break;
            case "zz":
                List<String> namesW= MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryAuthors();
                initTabs(namesW,CategoryNames.TYPES[0]);
                binding.viewpager.setCurrentItem(position,true);
                break;
            case "mj":
                List<String> namesM= MyDatabase.getGushiwenDatabase(mContext).mingjuEntityDao().queryCategories();
                initTabs(namesM,CategoryNames.TYPES[4]);
                binding.viewpager.setCurrentItem(position,true);
                break;
            case "cd":
                List<String> namesC= MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryDynasties();
                initTabs(namesC,CategoryNames.TYPES[3]);
                binding.viewpager.setCurrentItem(position,true);
                break;

        }
        AdManager.getInstance().showAd(this);
    }
    private void initTabs(List<String> tabs, String category) {
        if(v2Adapter == null){
            v2Adapter = new ViewPager2Adapter(mContext);
            // Once the adapter exists, up to five pages on each side of the current one stay
            // created.
            binding.viewpager.setOffscreenPageLimit(5);
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Fragments from an earlier call are dropped, so the pages match the new tabs list one to
        // one.
        v2Adapter.clearAllFragment();
        for (int i = 0; i < tabs.size(); i++) {
            DetailsFragment fragment = DetailsFragment.newInstance(tabs.get(i), category);
            v2Adapter.addFragment(fragment);
        }

        if (mMediator != null) {
            // The previous mediator is detached so only one links the tab layout to the pager.
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Titles are read by position from the same list that built the fragments, so tab
                // i labels page i; for ["A","B"], tab 1 reads "B".
                String tabTitle = tabs.get(position);
                TextView view = new TextView(mContext);
                view.setText(tabTitle);
                view.setTextColor(getResources().getColor(R.color.black, null));
                view.setGravity(Gravity.CENTER);
                tab.setCustomView(view);
            }
        });

        mMediator.attach();
        v2Adapter.notifyDataSetChanged();

        // Registered after attach, so the tab already selected at that point keeps black text
        // until the selection changes; with "x" 0 the first tab stays black until another is
        // chosen.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                // The cast holds because onConfigureTab gave every tab a TextView as its custom
                // view.
                view.setTextColor(Color.parseColor("#ffce9e4c"));
                view.setGravity(Gravity.CENTER);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                view.setTextColor(getResources().getColor(R.color.black, null));
                view.setGravity(Gravity.CENTER);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_details);
    }
}
