/*
 * Shows the search matches of one kind for a key. initView reads category and key from the
 * arguments, picks the adapter and starts the matching search on a SearchPresenter. The result
 * comes back through one of the show callbacks, which replaces the adapter's contents. bindEvent
 * needs the adapter that initView creates, so it must run after initView.
 */
package com.fenronor.learn.ui.mime.search.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenronor.learn.common.CategoryNames;
import com.fenronor.learn.databinding.FraCollectionBinding;
import com.fenronor.learn.model.AuthorEntity;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.WenyanwenEntity;
import com.fenronor.learn.ui.adapter.AuthorAdapter;
import com.fenronor.learn.ui.adapter.MingjuAdapter;
import com.fenronor.learn.ui.adapter.WenyanwenAdapter;
import com.fenronor.learn.ui.mime.content.ContentAuthorShowActivity;
import com.fenronor.learn.ui.mime.content.ContentMJShowActivity;
import com.fenronor.learn.ui.mime.content.ContentShowActivity;
import com.fenronor.learn.ui.mime.search.SearchPresenter;
import com.fenronor.learn.ui.mime.search.SearchPresenterApi;
import com.fenronor.learn.ui.mime.search.SearchView;
import com.jdsjqpfl.km.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The matches of one kind (an entry of CategoryNames.SEARCH_CATEGORIES) for the search key.
 */
public class SearchFragment extends BaseFragment<FraCollectionBinding, SearchPresenterApi> implements SearchView {
    private String category;
    private String key;
    private final List<Object> list = new ArrayList<>();
    private BaseRecylerAdapter adapter;

    public SearchFragment() {
    }

    /**
     * Both values also go into the arguments because initView reads them from there, and a
     * fragment that Android recreates through the no-argument constructor gets them back only that
     * way.
     */
    public SearchFragment(String category, String key) {
        this.category = category;
        this.key = key;
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("key", key);
        setArguments(bundle);
    }

    public static SearchFragment newInstance(String category, String key) {
        return new SearchFragment(category, key);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_collection;
    }

    @Override
    public void initView() {
        // Needs arguments from the two-argument constructor or newInstance, because without them
        // getArguments is null and this line throws.
        category = getArguments().getString("category");
        key = getArguments().getString("key");
        createPresenter(new SearchPresenter(this, mContext));
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.addItemDecoration(new ItemDecorationPading(20));
        // Only the first two entries are matched, and any other category value falls through to
        // the author adapter and searchAuthors.
        if (category.equals(CategoryNames.SEARCH_CATEGORIES[0])) {
            // The raw List cast lets the one List<Object> field be passed to each entity-typed
            // adapter.
            adapter = new WenyanwenAdapter(mContext, (List) list, R.layout.item_wyw);
            presenter.searchWenyanwen(key);
        } else if (category.equals(CategoryNames.SEARCH_CATEGORIES[1])) {
            adapter = new MingjuAdapter(mContext, (List) list, R.layout.item_mj);
            presenter.searchMingju(key);
        } else {
            adapter = new AuthorAdapter(mContext, (List) list, R.layout.item_author);
            presenter.searchAuthors(key);
        }
        binding.ry.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // The target screen is picked from the item's runtime class, not from category, and every
        // item must be Serializable for the cast to succeed.
        adapter.setOnItemClickLitener((view, position, item) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) item);
            if (item instanceof WenyanwenEntity) {
                skipAct(ContentShowActivity.class, bundle);
            } else if (item instanceof MingjuEntity) {
                skipAct(ContentMJShowActivity.class, bundle);
            } else {
                skipAct(ContentAuthorShowActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
    }

    /**
     * Each show callback hands its result to whichever adapter initView made, so it must match the
     * search that was started.
     */
    @Override
    public void showSearchZZ(List<AuthorEntity> result) {
        adapter.addAllAndClear(result);
    }

    @Override
    public void showSearchWYW(List<WenyanwenEntity> result) {
        adapter.addAllAndClear(result);
    }

    @Override
    public void showSearchMJ(List<MingjuEntity> result) {
        adapter.addAllAndClear(result);
    }

    @Override
    public void isSearch(Boolean found) {
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
