/*
 * Lists AuthorEntity rows in a vertical RecyclerView, starting from the presenter's loadTopAuthors
 * result. Tapping ll_sx asks the presenter for a category list, shown in a ListPopup, and a pick
 * calls loadAuthorsByName with that item's name. The presenter answers through showList,
 * successClassList or showClasses. Each list answer replaces the adapter contents, and tapping a
 * row opens ContentAuthorShowActivity with that author.
 */
package com.fenronor.learn.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.databinding.FraMainThreeBinding;
import com.fenronor.learn.model.AuthorEntity;
import com.fenronor.learn.ui.adapter.AuthorAdapter;
import com.fenronor.learn.ui.mime.content.ContentAuthorShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.viterbi.common.bean.ClassItem;
import com.viterbi.common.popup.list.ListPopup;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

//作者
public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, AuthorPresenter> implements AuthorView {

    private ListPopup pop;

    /**
     * The adapter is built over this list, and row clicks read list.get(position) to choose the
     * author to pass on.
     */
    private List<AuthorEntity> list;

    private AuthorAdapter adapter;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", list.get(position));
                skipAct(ContentAuthorShowActivity.class, bundle);
            }
        });
        binding.llSx.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The presenter must exist before the loadTopAuthors call at the end of this method.
        createPresenter(new AuthorPresenterImpl(this, mContext));
        pop = new ListPopup(mContext);
        list = new ArrayList<>();
        LinearLayoutManager ln = new LinearLayoutManager(mContext);
        ln.setOrientation(RecyclerView.VERTICAL);
        binding.ry.setLayoutManager(ln);
        adapter = new AuthorAdapter(mContext, list, R.layout.item_author);
        binding.ry.setAdapter(adapter);
        binding.ry.addItemDecoration(new ItemDecorationPading(20));
        // The list starts empty, and rows appear once the presenter calls back with results.
        presenter.loadTopAuthors();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ll_sx) {

            presenter.loadClassList();

        }
    }


    @Override
    public void successClassList(List<AuthorEntity> classList) {
        if (classList != null)
            adapter.addAllAndClear(classList);

        hideLoading();
    }


    @Override
    public void showList(List<AuthorEntity> classList) {
        // Closes the dialog first. A null result leaves the current rows as they are.
        hideLoading();
        if (classList != null)
            adapter.addAllAndClear(classList);


    }

    @Override
    public void showClasses(List<ClassItem> classes) {
        hideLoading();
        if (classes != null) {
            pop.show(mContentView, classes, null, new ItemClickListener() {
                @Override
                public void onItemClicked(View view, int position, Object object) {
                    // Sends the picked category's name to loadAuthorsByName, whose result replaces
                    // the rows shown.
                    presenter.loadAuthorsByName(classes.get(position).getName());

                }
            });
        }

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


}
