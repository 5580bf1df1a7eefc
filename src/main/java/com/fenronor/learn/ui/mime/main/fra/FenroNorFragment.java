/*
 * Shows one of two lists in a vertical RecyclerView, chosen by the "type" argument:
 * WenyanwenEntity rows when it equals CategoryNames.typeNames[0], otherwise MingjuEntity rows.
 * initView reads the argument, builds the matching list and adapter, and asks the presenter to
 * load data. The presenter answers through the success or showClasses callbacks, which replace the
 * adapter contents and close the loading dialog. bindEvent needs initView to have built the
 * adapter for the current type, because it registers a click listener on that adapter only.
 * Tapping iv_sx asks the presenter for categories, which appear in a ListPopup, and a pick starts
 * a filtered load.
 */
package com.fenronor.learn.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.common.CategoryNames;
import com.fenronor.learn.databinding.FraFenronorBinding;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.WenyanwenEntity;
import com.fenronor.learn.ui.adapter.MingjuAdapter;
import com.fenronor.learn.ui.adapter.WenyanwenAdapter;
import com.fenronor.learn.ui.mime.content.ContentMJShowActivity;
import com.fenronor.learn.ui.mime.content.ContentShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.viterbi.common.bean.ClassItem;
import com.viterbi.common.popup.list.ListPopup;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class FenroNorFragment extends BaseFragment<FraFenronorBinding, SecondaryDetailsPresenter> implements MingjuDetailsView {

    /**
     * Holds which list this page shows. initView reads it again from the arguments, so the value
     * is back even when the framework re-creates the fragment through the empty constructor.
     */
    private String type;
    private ListPopup pop;
    /**
     * Only the list and adapter pair that matches type is created. The other pair stays null for
     * the life of the page.
     */
    private List<WenyanwenEntity> listW;
    private List<MingjuEntity> listM;
    private WenyanwenAdapter adapterW;
    private MingjuAdapter adapterM;

    public FenroNorFragment() {
    }

    /**
     * Stores type in the argument Bundle as well as in the field. The framework re-creates
     * fragments with the empty constructor, and initView reads the value back from "type".
     */
    public FenroNorFragment(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public static FenroNorFragment newInstance(String type) {
        return new FenroNorFragment(type);
    }

    @Override
    public void bindEvent() {
        // Must take the same branch as initView, because only the adapter built there exists. The
        // other adapter field is null.
        if (type.equals(CategoryNames.typeNames[0]))
            adapterW.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object object) {
                    Bundle bundle = new Bundle();
                    // Passes the row at the clicked position to the detail screen as a
                    // Serializable under "data".
                    bundle.putSerializable("data", listW.get(position));
                    skipAct(ContentShowActivity.class, bundle);
                }
            });
        else
            adapterM.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object object) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", listM.get(position));
                    skipAct(ContentMJShowActivity.class, bundle);
                }
            });
        binding.ivSx.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // getArguments() is set only by the type constructor or newInstance. The empty constructor
        // adds no arguments.
        type = getArguments().getString("type");
        pop = new ListPopup(mContext);
        createPresenter(new ClassicsPresenter(this, mContext));

        if (type.equals(CategoryNames.typeNames[0])) {
            listW = new ArrayList<>();
            adapterW = new WenyanwenAdapter(mContext, listW, R.layout.item_wyw);
            binding.ry.setAdapter(adapterW);
            // Wenyanwen pages call loadMore and all other pages call loadAll. Rows arrive later
            // through the success callbacks.
            presenter.loadMore();
        } else {
            listM = new ArrayList<>();
            adapterM = new MingjuAdapter(mContext, listM, R.layout.item_mj);
            binding.ry.setAdapter(adapterM);
            presenter.loadAll();
        }
        LinearLayoutManager ln = new LinearLayoutManager(mContext);
        ln.setOrientation(RecyclerView.VERTICAL);
        binding.ry.setLayoutManager(ln);
        binding.ry.addItemDecoration(new ItemDecorationPading(20));


    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_fenronor;
    }

    @Override
    public void onClickCallback(View v) {
        // Only typeNames[0] and typeNames[1] start a category load. A page of any other type
        // ignores the tap.
        if (v.getId() == R.id.iv_sx) {
            if (type.equals(CategoryNames.typeNames[0]))
                presenter.loadClassList();
            else if (type.equals(CategoryNames.typeNames[1]))
                presenter.loadList();

        }
    }


    @Override
    public void successClassList(List<WenyanwenEntity> classList) {
        // The extra listW check skips the update on pages that never built the wenyanwen adapter.
        if (classList != null)
            if (listW != null) adapterW.addAllAndClear(classList);

        hideLoading();
    }

    @Override
    public void successClassListMJ(List<MingjuEntity> list) {
        // Expects the mingju adapter to exist, which holds only when type is not typeNames[0].
        if (list != null)
            adapterM.addAllAndClear(list);

        hideLoading();
    }

    @Override
    public void successListWyw(List<WenyanwenEntity> classList) {
        if (classList != null)
            adapterW.addAllAndClear(classList);
        hideLoading();
    }

    @Override
    public void successListMj(List<MingjuEntity> list) {
        if (list != null)
            if (listM != null) adapterM.addAllAndClear(list);

        hideLoading();
    }


    @Override
    public void showClasses(List<ClassItem> classes) {
        hideLoading();
        if (classes != null) {
            // Each popup pick passes the chosen ClassItem's name to loadByClass, which asks for
            // wenyanwen rows of that category.
            pop.show(mContentView, classes, null, new ItemClickListener() {
                @Override
                public void onItemClicked(View view, int position, Object object) {
                    presenter.loadByClass(classes.get(position).getName());
                }
            });
        }

    }

    @Override
    public void showClassesMJ(List<ClassItem> classes) {
        hideLoading();
        // A pick sends the chosen item's name to loadMingjuByClass for a filtered mingju load.
        pop.show(mContentView, classes, null, new ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position, Object object) {
                presenter.loadMingjuByClass(classes.get(position).getName());
            }
        });

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


}
