/*
 * Shows a vertical list of either WenyanwenEntity or MingjuEntity rows, chosen by the intent's
 * "type" extra: the value CategoryNames.NAMES[0] selects the first kind and any other value the
 * second. initView creates the presenter and only the list and adapter for the chosen kind, then
 * asks the presenter for data with the argument 50. The presenter reports back through
 * successListWyw or successListMj, which fill the adapter and hide the loading dialog. Tapping a
 * row opens a content screen with that row's entity as the serializable "data" extra.
 */
package com.fenronor.learn.ui.mime.more;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.common.CategoryNames;
import com.fenronor.learn.databinding.ActivityMoreBinding;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.WenyanwenEntity;
import com.fenronor.learn.ui.adapter.MingjuAdapter;
import com.fenronor.learn.ui.adapter.WenyanwenAdapter;
import com.fenronor.learn.ui.mime.content.ContentMJShowActivity;
import com.fenronor.learn.ui.mime.content.ContentShowActivity;
import com.fenronor.learn.ui.mime.main.fra.PositionPresenter;
import com.fenronor.learn.ui.mime.main.fra.IdListPresenter;
import com.fenronor.learn.ui.mime.main.fra.IdListView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends WrapperBaseActivity<ActivityMoreBinding, PositionPresenter>  implements IdListView {
    private List<WenyanwenEntity> listW;

    private List<MingjuEntity> listM;

    private MingjuAdapter adapterM;

    private WenyanwenAdapter adapterW;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_more);
    }

    @Override
    public void initView() {

        // The presenter is an IdListPresenter with this activity as its IdListView. It must exist
        // before the load calls below use the presenter field.
        createPresenter(new IdListPresenter(this,mContext));
        // type must be present in the intent, because equals is called on it right away.
        type = getIntent().getStringExtra("type");
        initToolBar(type);

        // Only one list and adapter pair is created, and the other pair stays null. Callbacks and
        // click handlers must therefore use the pair that matches type.
        if (type.equals(CategoryNames.NAMES[0])) {
            listW = new ArrayList<>();
            adapterW = new WenyanwenAdapter(mContext, listW, R.layout.item_wyw);
            binding.ry.setAdapter(adapterW);

            // The rows arrive later through successListWyw, which fills adapterW.
            presenter.loadWenyanwen(50);
        } else {
            listM = new ArrayList<>();
            adapterM = new MingjuAdapter(mContext, listM, R.layout.item_mj);
            binding.ry.setAdapter(adapterM);

            presenter.loadMingju(50);
        }

        //设置列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.ry.setLayoutManager(manager);
        // The decoration is added once here, when the view is set up.
        binding.ry.addItemDecoration(new ItemDecorationPading(20));
    }

    @Override
    public void bindEvent() {

        //列表item点击事件
        if (type.equals(CategoryNames.NAMES[0])) {
            adapterW.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position, Object data) {
                    Bundle bundle = new Bundle();
                    // The entity is looked up in listW by position, so the adapter's rows must
                    // line up with listW.
                    bundle.putSerializable("data",listW.get(position));
                    skipAct(ContentShowActivity.class, bundle);
                }
            });

        } else {
            adapterM.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    Bundle bundle = new Bundle();
                    // The MingjuEntity row is passed to ContentMJShowActivity the same way, under
                    // the "data" key.
                    bundle.putSerializable("data",listM.get(position));
                    skipAct(ContentMJShowActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public void successListMj(List<MingjuEntity> entityList) {
        // listM is null when the WenyanwenEntity kind was chosen. In that case adapterM was never
        // created, so this check keeps it from being touched.
        if (entityList!=null && listM!=null){
            adapterM.addAllAndClear(entityList);
        }

        // Loading is hidden even when entityList is null.
        hideLoading();
    }

    @Override
    public void successListWyw(List<WenyanwenEntity> entityList) {
        if (entityList!=null){
            adapterW.addAllAndClear(entityList);
        }
        // The same applies here: loading is hidden whether or not rows arrived.
        hideLoading();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
    @Override
    public void onClickCallback(View view) {

    }
}
