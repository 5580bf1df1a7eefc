/*
 * Shows one home tab's list of WenyanwenEntity rows, picked by the "type" argument, which
 * OneMainFragment fills from CategoryNames.tabNames. initView reads the rows directly through the
 * DAO. The first tab takes every row and also asks the presenter for loadWenyanwenList, and each
 * of the other four takes the rows whose type equals the tab name. Tapping a row opens
 * ContentShowActivity with that entity. The wenyanwen callbacks replace the adapter contents with
 * the presenter's results, and every callback closes the loading dialog.
 */
package com.fenronor.learn.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.common.CategoryNames;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.databinding.FraShouBinding;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.WenyanwenEntity;
import com.fenronor.learn.ui.adapter.WenyanwenAdapter;
import com.fenronor.learn.ui.mime.content.ContentShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.viterbi.common.bean.ClassItem;
import com.viterbi.common.popup.list.ListPopup;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.List;

public class ShouYeFragment extends BaseFragment<FraShouBinding, DetailsPresenter> implements DetailsView {
    private String type;
    private ListPopup pop;
    private List<WenyanwenEntity> listW;
    private WenyanwenAdapter adapterW;

    public ShouYeFragment() {
    }

    /**
     * Stores type in the arguments as well as the field, because a re-created fragment uses the
     * empty constructor and initView reads "type" from the arguments.
     */
    public ShouYeFragment(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public static ShouYeFragment newInstance(String type) {
        return new ShouYeFragment(type);
    }

    @Override
    public void bindEvent() {
        // Needs adapterW from initView, which is set only when type equals one of the five tab
        // names. The handler indexes listW by the clicked position.
        adapterW.setOnItemClickLitener((view, position, object) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", listW.get(position));
            skipAct(ContentShowActivity.class, bundle);
        });
    }

    @Override
    public void initView() {
        type = getArguments().getString("type");
        pop = new ListPopup(mContext);
        createPresenter(new ClassListPresenter(this, mContext));

        // The first tab shows the queryAll rows and also asks the presenter for loadWenyanwenList.
        // Tabs 1 to 4 query by their own tab name as the type.
        if (type.equals(CategoryNames.tabNames[0])) {
            // The same list is given to the adapter and kept in listW, so the click handler looks
            // up rows in the list the adapter was built with.
            listW = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryAll();
            adapterW = new WenyanwenAdapter(mContext, listW, R.layout.item_wyw);
            binding.ryOne.setAdapter(adapterW);
            // Only the first tab asks the presenter for more. Its result arrives through a success
            // callback that replaces the rows shown.
            presenter.loadWenyanwenList();
        } else if (type.equals(CategoryNames.tabNames[1])) {
            // The tab label doubles as the stored type value. For example, a page built with
            // tabNames[2] runs queryByType(tabNames[2]).
            listW = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryByType(CategoryNames.tabNames[1]);
            adapterW = new WenyanwenAdapter(mContext, listW, R.layout.item_wyw);
            binding.ryOne.setAdapter(adapterW);
        } else if (type.equals(CategoryNames.tabNames[2])) {
            listW = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryByType(CategoryNames.tabNames[2]);
            adapterW = new WenyanwenAdapter(mContext, listW, R.layout.item_wyw);
            binding.ryOne.setAdapter(adapterW);
        } else if (type.equals(CategoryNames.tabNames[3])) {
            listW = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryByType(CategoryNames.tabNames[3]);
            adapterW = new WenyanwenAdapter(mContext, listW, R.layout.item_wyw);
            binding.ryOne.setAdapter(adapterW);
        } else if (type.equals(CategoryNames.tabNames[4])) {
            listW = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryByType(CategoryNames.tabNames[4]);
            adapterW = new WenyanwenAdapter(mContext, listW, R.layout.item_wyw);
            binding.ryOne.setAdapter(adapterW);
        }

        LinearLayoutManager ln = new LinearLayoutManager(mContext);
        ln.setOrientation(RecyclerView.VERTICAL);
        binding.ryOne.setLayoutManager(ln);
        binding.ryOne.addItemDecoration(new ItemDecorationPading(20));


    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_shou;
    }

    @Override
    public void onClickCallback(View v) {
        // Compares type against CategoryNames.typeNames and not tabNames, so it acts only when the
        // page's tab name equals one of those two entries.
        if (v.getId() == R.id.iv_sx) {
            if (type.equals(CategoryNames.typeNames[0])) {
                presenter.loadClassList();
            } else if (type.equals(CategoryNames.typeNames[1]))
                presenter.loadMingjuClassList();

        }
    }


    @Override
    public void successClassList(List<WenyanwenEntity> classList) {
        // The listW check skips the update when no branch in initView matched and no adapter was
        // built.
        if (classList != null)
            if (listW != null) {
                adapterW.addAllAndClear(classList);
            }

        hideLoading();
    }

    /**
     * Mingju results are not shown on this page. The callback only closes the dialog.
     */
    @Override
    public void successClassListMJ(List<MingjuEntity> list) {

        hideLoading();
    }

    @Override
    public void successListWyw(List<WenyanwenEntity> classList) {
        if (classList != null)
            adapterW.addAllAndClear(classList);
        hideLoading();
    }

    public void successListMj(List<MingjuEntity> list) {

        hideLoading();
    }


    @Override
    public void showClasses(List<ClassItem> classes) {
        hideLoading();
        if (classes != null) {
            // A pick passes the chosen item's name to loadWenyanwenByClass for a filtered
            // wenyanwen load.
            pop.show(mContentView, classes, null, new ItemClickListener() {
                @Override
                public void onItemClicked(View view, int position, Object object) {
                    presenter.loadWenyanwenByClass(classes.get(position).getName());
                }
            });
        }

    }

    @Override
    public void showClassesMJ(List<ClassItem> classes) {
        hideLoading();
        // A pick passes the chosen item's name to loadMingjuByClass.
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
