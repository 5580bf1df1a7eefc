/*
 * Lists the entries of one author, named by the "cd" extra, in a vertical list. A filter icon
 * opens a popup of class names, and picking one replaces the list with that class's entries.
 * Tapping an entry shows an interstitial ad and then opens the content screen with that entry.
 * listW holds the list the adapter was last filled with, because item clicks look positions up in
 * it.
 */
package com.fenronor.learn.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.databinding.ActivityAuthorBinding;
import com.fenronor.learn.model.WenyanwenEntity;
import com.fenronor.learn.ui.adapter.WenyanwenAdapter;
import com.fenronor.learn.ui.mime.content.ContentShowActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.bean.ClassItem;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.viterbi.common.popup.list.ListPopup;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过作者 的。
 */
public class AuthorActivity extends BaseActivity<ActivityAuthorBinding, BasePresenter>{
    /**
     * Kept in step with the adapter's items: a clicked position is resolved through this list.
     */
    private List<WenyanwenEntity> listW;
    private WenyanwenAdapter adapterW;
    private ListPopup pop;
    @Override
    public void initView() {
        listW = new ArrayList<>();
        pop  = new ListPopup(mContext);

        // The launching intent must carry extras with a "cd" string; the name is wrapped in 〔〕
        // before the query, so "X" is looked up as "〔X〕".
        Bundle bd = getIntent().getExtras();
        String cd = bd.getString("cd");
        cd = "〔"+cd+"〕";
        listW= MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryByAuthor(cd);
        adapterW = new WenyanwenAdapter(mContext, listW,R.layout.item_wyw);

        binding.ry.setAdapter(adapterW);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.ry.setLayoutManager(mLayoutManager);
        binding.ry.addItemDecoration(new ItemDecorationPading(20));

        // The filter icon uses the activity itself as its click listener.
        binding.ivSx.setOnClickListener(this);
        AdManager.getInstance().showBannerAd(this, binding.container);
    }

    @Override
    public void bindEvent() {
        adapterW.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The entry is read from listW only when the ad finishes, using the position
                // captured at tap time.
                AdManager.getInstance().showInterstitialAd(AuthorActivity.this, new AdManager.AdListener() {
                    @Override
                    public void onFinish() {
                        Bundle bd = new Bundle();
                        bd.putSerializable("data", listW.get(position));
                        skipAct(ContentShowActivity.class, bd);
                    }
                });
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // Class names are queried again on every open, and each is wrapped as a ClassItem with the
        // fixed key "classes".
        List<ClassItem> items = new ArrayList<>();
        List<String> names = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryClasses();
        for (int i = 0; i < names.size(); i++) {
            items.add(new ClassItem("classes", names.get(i)));
        }
        pop.show(mContentView, items, null, new ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position, Object o) {
                String className = items.get(position).getName();
                // listW is replaced before the adapter is refilled, so later taps map positions to
                // the filtered entries.
                listW= MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryByClass(className);
                adapterW.addAllAndClear(listW);
                adapterW.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_author);
    }
}
