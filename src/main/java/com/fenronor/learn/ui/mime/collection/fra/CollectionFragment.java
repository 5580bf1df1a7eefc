/*
 * Shows one category of saved items in a vertical RecyclerView, the category being the type string
 * given to newInstance. initView reads type back from the arguments, loads that category's rows
 * from the database and builds the matching adapter. onResume then asks the presenter to reload
 * them off the main thread, and the presenter hands the list back through one of the show methods.
 * A click opens the matching detail activity with the clicked entity in a bundle under "data".
 * Only one list and adapter pair is filled for a given type; the other two stay null.
 */
package com.fenronor.learn.ui.mime.collection.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.common.CategoryNames;
import com.fenronor.learn.dao.MyDatabase;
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
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.List;

public class CollectionFragment extends BaseFragment<FraCollectionBinding, CollectionPresenter> implements CollectionView {

    private WenyanwenAdapter adapterW;
    private MingjuAdapter adapterM;
    private AuthorAdapter adapterA;
    private List<WenyanwenEntity> listWYW;
    private List<MingjuEntity> listMJ;
    private List<AuthorEntity> listAu;
    /**
     * initView and onResume map names[0] to the Wenyanwen pair, names[1] to the Mingju pair and
     * any other value to the Author pair.
     */
    private String type;

    public CollectionFragment() {
    }

    /**
     * type is stored in the arguments bundle as well as the field because initView reads it from
     * getArguments. Android recreates fragments with the no-argument constructor, and only the
     * arguments survive that.
     */
    public CollectionFragment(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public static CollectionFragment newInstance(String type) {
        return new CollectionFragment(type);
    }

    @Override
    public void bindEvent() {
        // Picks the adapter that initView built for this type, so initView must already have run.
        // The click handler then looks up the item by position in the same list that adapter was
        // created from.
        BaseRecylerAdapter adapter = adapterW;
        if (type.equals(CategoryNames.names[2])) {
            adapter = adapterA;
        } else if (type.equals(CategoryNames.names[1])) {
            adapter = adapterM;
        }
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position, Object o) {

                if (type.equals(CategoryNames.names[2])) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", listAu.get(position));
                    skipAct(ContentAuthorShowActivity.class, bundle);
                }

                else if (type.equals(CategoryNames.names[1])) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", listMJ.get(position));
                    skipAct(ContentMJShowActivity.class, bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", listWYW.get(position));
                    skipAct(ContentShowActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // Reading from the arguments lets a fragment rebuilt through the empty constructor recover
        // its category.
        type = getArguments().getString("type");
        createPresenter(new CollectionPresenterImpl(this, mContext));

        BaseRecylerAdapter adapter ;
        if (type.equals(CategoryNames.names[0])) {
            listWYW = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().getAll();
             adapter = adapterW = new WenyanwenAdapter(mContext,listWYW,R.layout.item_wyw);
        }else if (type.equals(CategoryNames.names[1])){
            listMJ = MyDatabase.getGushiwenDatabase(mContext).mingjuEntityDao().getAll();
            adapter = adapterM = new MingjuAdapter(mContext,listMJ,R.layout.item_mj);

        }else {
            listAu = MyDatabase.getGushiwenDatabase(mContext).authorEntityDao().getAll();
            adapter = adapterA = new AuthorAdapter(mContext,listAu,R.layout.item_author);
        }

        binding.ry.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.ry.setLayoutManager(mLayoutManager);
        binding.ry.addItemDecoration(new ItemDecorationPading(20));

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so coming back from a detail screen shows the
        // current saved rows. The result arrives later through one of the show methods.
        if (type.equals(CategoryNames.names[0])) {
             presenter.loadWenyanwen();
        }else if (type.equals(CategoryNames.names[1])){
            presenter.loadMingju();

        }else {
            presenter.loadAuthors();

        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_collection;
    }

    @Override
    public void showCollectionMJ(List<MingjuEntity> list) {
        // A null list leaves the adapter as it is; otherwise the fresh rows go to addAllAndClear.
        if (list != null) {
            adapterM.addAllAndClear(list);
        }
    }

    @Override
    public void showCollectionWYW(List<WenyanwenEntity> list) {
        if (list != null) {
            adapterW.addAllAndClear(list);
        }
    }

    @Override
    public void showCollectionZZ(List<AuthorEntity> list) {
        if (list != null) {
            adapterA.addAllAndClear(list);
        }
    }


}
