/*
 * Shows one list of texts in a vertical RecyclerView. The fl argument chooses the kind of list and
 * the type argument filters it. initView reads both values from the fragment arguments, queries
 * the matching DAO directly, builds the adapter and wires item clicks. A click opens a content
 * activity with the clicked entity stored under "data". The DetailsView callbacks let a
 * DetailsPresenter refill the wenyanwen or mingju adapter. They also open a class picker popup,
 * and a pick there triggers a reload by class.
 */
package com.fenronor.learn.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.databinding.FraFlBinding;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.ShiWenBean;
import com.fenronor.learn.model.WenyanwenEntity;
import com.fenronor.learn.ui.adapter.MingjuAdapter;
import com.fenronor.learn.ui.adapter.ShiWenAdapter;
import com.fenronor.learn.ui.adapter.WenyanwenAdapter;
import com.fenronor.learn.ui.mime.content.ContentMJShowActivity;
import com.fenronor.learn.ui.mime.content.ContentSWShowActivity;
import com.fenronor.learn.ui.mime.content.ContentShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.viterbi.common.bean.ClassItem;
import com.viterbi.common.popup.list.ListPopup;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.List;

public class DetailsFragment extends BaseFragment<FraFlBinding, DetailsPresenter> implements DetailsView {
    private String type;
    String fl;
    /**
     * Assigned only in the "mj" branch of initView; the mingju callbacks use it.
     */
    private MingjuAdapter adapterM;
    /**
     * Assigned in the "zz" and "cd" branches; adapterW_click and the wenyanwen callbacks use it.
     */
    private WenyanwenAdapter adapterW;
    /**
     * Holds the query result shown by adapterW; the click handler looks items up here by position.
     */
    private List<WenyanwenEntity> listW;
    private List<MingjuEntity> listM;
    private ListPopup pop;

    public static DetailsFragment newInstance(String type, String fl) {
        return new DetailsFragment(type, fl);
    }

    public DetailsFragment() {
    }

    /**
     * The values go into the arguments Bundle as well as the fields, because initView reads them
     * back from the arguments. A fragment rebuilt through the empty constructor still gets them
     * that way.
     */
    public DetailsFragment(String type, String fl) {
        this.type = type;
        this.fl = fl;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("fl", fl);
        setArguments(bundle);
    }

    /**
     * Must run after adapterW and listW are set, as the "zz" and "cd" branches do; before that
     * adapterW is null.
     */
    public void adapterW_click() {
        adapterW.setOnItemClickLitener((view, position, item) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", listW.get(position));
            skipAct(ContentShowActivity.class, bundle);
        });
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_fl;
    }

    @Override
    public void initView() {
        type = getArguments().getString("type");
        fl = getArguments().getString("fl");
        pop = new ListPopup(mContext);
        // A null fl makes the string switch throw NullPointerException, so the arguments must
        // carry "fl". An unmatched value leaves the RecyclerView without an adapter.
        switch (fl) {
            case "zz":
                // The type argument is used as the author passed to queryByAuthor.
                listW = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryByAuthor(type);
                adapterW = new WenyanwenAdapter(mContext, listW, R.layout.item_wyw);
                binding.ryFl.setAdapter(adapterW);
                adapterW_click();
                break;

            case "cd":

                // Same adapter and click wiring as "zz", but type is passed to queryByDynasty
                // instead.
                listW = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryByDynasty(type);
                adapterW = new WenyanwenAdapter(mContext, listW, R.layout.item_wyw);
                binding.ryFl.setAdapter(adapterW);
                //点击进入内容
                adapterW_click();

                break;

            case"sw":
                List<ShiWenBean> shiWenList = MyDatabase.getGushiwenDatabase(mContext).shiWenBeanDao().queryByType(type);
                // ShiWenBean rows reuse the item_mj layout.
                BaseRecylerAdapter adapterSW = new ShiWenAdapter(mContext, shiWenList, R.layout.item_mj);
                binding.ryFl.setAdapter(adapterSW);
                //点击进入内容
                adapterSW.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object item) {
                        Bundle bundle = new Bundle();
                        // The clicked item goes to ContentSWShowActivity under the key "data".
                        bundle.putSerializable("data", shiWenList.get(position));
                        skipAct(ContentSWShowActivity.class, bundle);
                    }
                });
                break;


            case "mj":
                List<MingjuEntity> mingjuList = MyDatabase.getGushiwenDatabase(mContext).mingjuEntityDao().queryByType(type);
                // The chained assignment keeps the MingjuAdapter in adapterM so the mingju
                // callbacks can refill it later. adapterF is the local handle used to wire clicks.
                BaseRecylerAdapter adapterF = adapterM = new MingjuAdapter(mContext, mingjuList, R.layout.item_mj);
                binding.ryFl.setAdapter(adapterF);
                //点击进入内容
                adapterF.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object item) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mingjuList.get(position));
                        skipAct(ContentMJShowActivity.class, bundle);
                    }
                });
                break;
            default:
        }


        // The layout manager and padding decoration are applied after the switch, whichever branch
        // ran.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.ryFl.setLayoutManager(manager);
        binding.ryFl.addItemDecoration(new ItemDecorationPading(20));
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    @Override
    public void showClasses(final List<ClassItem> classes) {
        hideLoading();
        if (classes != null) {
            // Picking an entry asks the presenter to load wenyanwen for that item's name.
            pop.show(mContentView, classes, null, new ItemClickListener() {
                @Override
                public void onItemClicked(View view, int position, Object item) {
                    presenter.loadWenyanwenByClass(classes.get(position).getName());
                }
            });
        }
    }

    @Override
    public void successClassList(List<WenyanwenEntity> list) {//文言文
        // Skips the update when no wenyanwen list was loaded, as in the "sw" and "mj" branches,
        // where adapterW is never created.
        if (list != null && listW != null) {
            adapterW.addAllAndClear(list);
        }
        hideLoading();
    }

    @Override
    public void showClassesMJ(final List<ClassItem> classes) {
        hideLoading();
        // The picked item's name is passed to loadMingjuByClass.
        pop.show(mContentView, classes, null, new ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position, Object item) {
                presenter.loadMingjuByClass(classes.get(position).getName());
            }
        });
    }


    @Override
    public void successClassListMJ(List<MingjuEntity> list) {//名句赏析
        // adapterM is created only in the "mj" branch, so this callback applies to that list.
        if (list != null) {
            adapterM.addAllAndClear(list);
        }
        hideLoading();
    }

    public void successListMj(List<MingjuEntity> list) {//名句赏析
        if (list!=null&&listM!=null) {
            adapterM.addAllAndClear(list);
        }
        hideLoading();
    }

    @Override
    public void successListWyw(List<WenyanwenEntity> list) {//文言文
        if (list != null) {
            adapterW.addAllAndClear(list);
        }
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
