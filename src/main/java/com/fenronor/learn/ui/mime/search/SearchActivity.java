/*
 * Search entry screen that shows past keywords as a wrapping list and sends new keywords to the
 * presenter. On the keyboard's search or done action it reads the text field and asks the
 * presenter to check for matches. The presenter answers through isSearch(), and a positive answer
 * opens SearchShowActivity with the keyword. Tapping a history entry opens the results screen
 * directly with that entry's name. bindEvent() uses the adapter built in initView(), so it must
 * run after initView(). onResume() reloads the history so keywords the presenter stored during a
 * search appear on return.
 */
package com.fenronor.learn.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.dao.HistoryDao;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.databinding.ActivitySearchBinding;
import com.fenronor.learn.model.AuthorEntity;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.SearchHistoryItemBean;
import com.fenronor.learn.model.WenyanwenEntity;
import com.fenronor.learn.ui.adapter.FlowAdapter;
import com.fenronor.learn.utils.VTBStringUtils;
import com.fenronor.learn.widget.view.AutoLineFeedLayoutManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchPresenterApi> implements SearchView {
    /**
     * The last trimmed keyword, written by search() and read by isSearch() when building the
     * results bundle.
     */
    private String key;
    /**
     * Kept so onResume() can re-query the history table on every return to this screen.
     */
    private HistoryDao dao;
    /**
     * History rows loaded in initView(); the item click handler reads the tapped entry's name from
     * here by position.
     */
    private List<SearchHistoryItemBean> list;
    private FlowAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search);
    }
    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancle) {
            finish();

        }
    }

    private void search(boolean show){
        // The trimmed text is kept in key because isSearch() later passes it to the results screen.
        // Blank input stops here with a toast.
        key = binding.etSearch.getText().toString().trim();
        if(TextUtils.isEmpty(key)) {
            ToastUtil.show("请先输入内容");
            return;
        }

        // The presenter stores the keyword in history and then calls isSearch() back on this view
        // with the match result.
        presenter.search(key);

    }
    @Override
    public void initView() {
        createPresenter(new SearchPresenter(this,mContext));
        dao = MyDatabase.getGushiwenDatabase(mContext).historyItemBeanDao();

        list = MyDatabase.getGushiwenDatabase(mContext).historyItemBeanDao().queryAll();

        RecyclerView.LayoutManager manager = new AutoLineFeedLayoutManager();
        // Lets the RecyclerView measure itself from its children, so a wrap_content list grows
        // with the number of history rows.
        manager.setAutoMeasureEnabled(true);
        binding.ry.setLayoutManager(manager);

        binding.ry.addItemDecoration(new ItemDecorationPading(2));
        adapter = new FlowAdapter(mContext,list,R.layout.item_search_history);
        binding.ry.setAdapter(adapter);
    }

    @Override
    public void networkstateChange(boolean isConnect) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void bindEvent() {
        binding.tvCancle.setOnClickListener(this);

        // A history tap skips the presenter, so no match check runs and the history is not written
        // again.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                Bundle bundle = new Bundle();
                bundle.putString("searchKey",list.get(position).getName());
                skipAct(SearchShowActivity.class,bundle);
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both keyboard actions start a search. Returning false leaves the event
                // unconsumed, so the editor's default action handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    search(true);
                    VTBStringUtils.closeSoftKeyboard(mContext);
                }
                return false;
            }
        });

    }

    /**
     * This screen only needs the yes/no answer from isSearch(), so the per-category result
     * callbacks do nothing here.
     */
    @Override
    public void showSearchZZ(List<AuthorEntity> list) {

    }

    @Override
    public void showSearchWYW(List<WenyanwenEntity> list) {

    }

    @Override
    public void showSearchMJ(List<MingjuEntity> list) {

    }

    @Override
    public void isSearch(Boolean found) {
        if(found){
            Bundle bundle = new Bundle();
            bundle.putString("searchKey",key);
            skipAct(SearchShowActivity.class,bundle);
        }else{
            showToast("没有找到相关内容");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up keywords inserted during a search made before the user left this
        // screen. The null check skips the refresh if the query gives no list.
        if (dao.queryAll() != null) {
            adapter.addAllAndClear(dao.queryAll());
        }
    }
}
