/*
 * Builds the home page: a ViewPager2 with one ShouYeFragment per CategoryNames.tabNames entry,
 * linked to a TabLayout whose custom text views change color when selected. On first run, detected
 * by a SharedPreferences flag, initView parses the asset shicijulebu.json with Gson, inserts the
 * ShiWenBean rows into the database, and then sets the flag so later launches skip the import. Six
 * row views open AuthorActivity with their label text under "cd", and the search bar opens
 * SearchActivity. CoreManager shows content in container5 when the view is built and is asked
 * again for the MAIN_PAGE key on every resume.
 */
package com.fenronor.learn.ui.mime.main.fra;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jdsjqpfl.km.R;
import com.fenronor.learn.common.CategoryNames;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.databinding.FraMainOneBinding;
import com.fenronor.learn.model.ShiWenBean;
import com.fenronor.learn.ui.mime.main.AuthorActivity;
import com.fenronor.learn.ui.mime.search.SearchActivity;
import com.viterbi.basecore.CoreKeys;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    /**
     * One Bundle is shared by all six row clicks. Each click overwrites "cd" before it starts
     * AuthorActivity.
     */
    Bundle bundle;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.llSearch.setOnClickListener(this);
        binding.rlXq.setOnClickListener(this);

        binding.rlLh.setOnClickListener(this);
        binding.rlJw.setOnClickListener(this);
        binding.rlTd.setOnClickListener(this);
        binding.rlSd.setOnClickListener(this);
        binding.rlMd.setOnClickListener(this);


        // Created in bindEvent, so a row click in onClickCallback depends on bindEvent having run
        // first.
        bundle = new Bundle();


    }

    @Override
    public void initView() {
        initTabs();


        // getInfo returns "0" only while key "s" has never been written. saveInfo writes "1001",
        // so the import runs once until the app data is cleared.
        if (getInfo().equals("0")) {
            // TwoMainFragment.getJSONFile supplies the asset text, and Gson turns it into a List
            // of ShiWenBean through the TypeToken.
            String assetsFile = TwoMainFragment.getJSONFile(mContext, "shicijulebu.json");
            List<ShiWenBean> data = new Gson().fromJson(assetsFile, new TypeToken<List<ShiWenBean>>() {
            }.getType());
            MyDatabase.getGushiwenDatabase(mContext).shiWenBeanDao().insert(data);
            // The flag is saved only after insert returns. If parsing or inserting throws, the
            // flag stays "0" and the import runs again on the next launch.
            saveInfo();

        }

        MyDatabase.getGushiwenDatabase(mContext).authorEntityDao().query();
        MyDatabase.getGushiwenDatabase(mContext).mingjuEntityDao().queryAll();
        List query3 = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryAll();
        MyDatabase.getGushiwenDatabase(mContext).shiWenBeanDao().query();
        MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryByDynasty("先秦");

        Log.e("TAG", "initView: " + query3);

        CoreManager.getInstance().showInContainer(getActivity(), binding.container5);
    }

    private void saveInfo() {
        // saveInfo and getInfo share the private "info" preference file and key "s". commit writes
        // synchronously, so the flag is stored before initView goes on.
        SharedPreferences sp = mContext.getSharedPreferences("info", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("s", "1001");
        edit.commit();
    }

    private String getInfo() {
        SharedPreferences shp = mContext.getSharedPreferences("info", Context.MODE_PRIVATE);
        return shp.getString("s", "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().showForKey(getActivity(), CoreKeys.MAIN_PAGE);
    }

    private void initTabs() {
        // The adapter and the offscreen limit are set only on the first call. Later calls reuse
        // the adapter and rebuild only its pages.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(mContext);
            // Keeps up to five pages on each side of the current one alive, so tab pages stay
            // built as the user swipes.
            binding.viewpager.setOffscreenPageLimit(5);
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Clearing first stops a repeat call from adding a second set of pages after the first.
        v2Adapter.clearAllFragment();
        for (int i = 0; i < CategoryNames.tabNames.length; i++) {
            ShouYeFragment fragment = ShouYeFragment.newInstance(CategoryNames.tabNames[i]);
            v2Adapter.addFragment(fragment);
        }
        // The old mediator is detached before a new one is attached, so only one mediator updates
        // this TabLayout and ViewPager2 pair.
        if (mMediator != null) {
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {   //设置 tab 的样式
                // The tab position matches the page index, so each label is the same name that its
                // page was built with.
                String text = CategoryNames.tabNames[position];
                    TextView textView = new TextView(mContext);
                    textView.setText(text);
                    textView.setTextColor(getResources().getColor(R.color.black, null));
                    textView.setGravity(Gravity.CENTER);
                    tab.setCustomView(textView);
            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();

        // Casts the custom view set in onConfigureTab back to a TextView. A selected tab turns the
        // accent color and an unselected tab goes back to black.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();

                    textView.setTextColor(Color.parseColor("#ffce9e4c"));
                    textView.setGravity(Gravity.CENTER);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();

                    textView.setTextColor(getResources().getColor(R.color.black, null));
                    textView.setGravity(Gravity.CENTER);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void onClickCallback(View v) {
        // Each row case sends the text of its own label view as "cd". For example, tapping rl_td
        // sends tvTd's text.
        switch (v.getId()) {
            case R.id.ll_search:
                skipAct(SearchActivity.class);
                break;
            case R.id.rl_xq:
                bundle.putString("cd", binding.tvXq.getText().toString());
                skipAct(AuthorActivity.class, bundle);
                break;
            case R.id.rl_lh:
                bundle.putString("cd", binding.tvLh.getText().toString());
                skipAct(AuthorActivity.class, bundle);
                break;
            case R.id.rl_jw:
                bundle.putString("cd", binding.tvWj.getText().toString());
                skipAct(AuthorActivity.class, bundle);
                break;
            case R.id.rl_td:
                bundle.putString("cd", binding.tvTd.getText().toString());
                skipAct(AuthorActivity.class, bundle);
                break;
            case R.id.rl_sd:
                bundle.putString("cd", binding.tvSd.getText().toString());
                skipAct(AuthorActivity.class, bundle);
                break;
            case R.id.rl_md:
                bundle.putString("cd", binding.tvMd.getText().toString());
                skipAct(AuthorActivity.class, bundle);
                break;
        }
    }
}
