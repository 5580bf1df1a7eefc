/*
 * Shows a two-level category browser: a vertical list of five fixed categories and a two-column
 * grid of entries for the chosen one, starting with authors. Clicking a category reloads the grid
 * from the database or, for 古籍, from the guji.json asset, and stores the matching
 * CategoryNames.TYPES value in type. Clicking a grid entry opens ContentGJShowActivity with the
 * chosen GuJiBean for 古籍. Otherwise it opens DetailsActivity with type and the position, after
 * CoreManager.requestAction finishes. Database reads here run synchronously on the thread that
 * calls them.
 */
package com.fenronor.learn.ui.mime.main.fra;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jdsjqpfl.km.R;
import com.fenronor.learn.common.CategoryNames;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.databinding.FraMainTwoBinding;
import com.fenronor.learn.model.GuJiBean;
import com.fenronor.learn.ui.adapter.Classification2Adapter;
import com.fenronor.learn.ui.adapter.ClassificationAdapter;
import com.fenronor.learn.ui.mime.content.ContentGJShowActivity;
import com.fenronor.learn.ui.mime.main.DetailsActivity;
import com.fenronor.learn.ui.mime.search.SearchActivity;
import com.viterbi.basecore.CoreKeys;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    ClassificationAdapter classificationAdapter;
    List<String> authors;
    Classification2Adapter adapterXq;
    List<String> categories;
    List<GuJiBean> guJiBeans;

    /**
     * type is compared with CategoryNames.TYPES[1] on grid clicks and is sent as "fl" to
     * DetailsActivity.
     */
    String type = "zz";//作者分类
    int x;//当前选中的位置
    @Override
    public void initView() {
        //分类
        categories = new ArrayList<>();
        // Keep this order in step with CategoryNames.TYPES, because a click at position i sets
        // type to TYPES[i]. For example, position 1 here is 古籍.
        categories.add("作者");
        categories.add("古籍");
        categories.add("诗文");
        categories.add("朝代");
        categories.add("名句");
        classificationAdapter = new ClassificationAdapter(mContext, categories, R.layout.ry_fl);
        binding.recyclerViewFl.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewFl.addItemDecoration(new ItemDecorationPading(20));
        binding.recyclerViewFl.setAdapter(classificationAdapter);

        // This DAO call is synchronous and runs during view setup, not through a presenter.
        authors = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryAuthors();

        adapterXq = new Classification2Adapter(mContext, authors, R.layout.ry_xq);
        binding.recyclerViewXq.setLayoutManager(new GridLayoutManager(mContext, 2,GridLayoutManager.VERTICAL, false));
        binding.recyclerViewXq.addItemDecoration(new ItemDecorationPading(10));
        binding.recyclerViewXq.setAdapter(adapterXq);
        String json = getJSONFile(mContext, "guji.json");
        List<GuJiBean> guJiBeans = new Gson().fromJson(json, new TypeToken<List<GuJiBean>>() {
        }.getType());
        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    /**
     * Reads a whole asset as UTF-8 text and joins lines with no separator, which is harmless for
     * JSON because line breaks there are only whitespace. If opening or reading throws
     * IOException, it prints the trace and returns whatever was read so far, possibly an empty
     * string. The reader is closed in finally only if it was created.
     */
    public static String getJSONFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(assetManager.open(fileName), "utf-8");
            bf = new BufferedReader(inputReader);
            // 对应一行一行读取内容
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bf != null) bf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Keeps the first occurrence of each string in its original order. It uses List.contains, so
     * time grows with the square of the size. For example, [李白, 杜甫, 李白] gives [李白, 杜甫].
     * list.forEach with a lambda needs API 24, hence the version check.
     */
    public static List<String> removeDuplicates(List<String> list) {
        //按原有顺序去重
        List list2 = new ArrayList(list.size());
        if (Build.VERSION.SDK_INT >= 24) {
            list.forEach(j -> {
                if (!list2.contains(j)) {
                    list2.add(j);
                }
            });
        }
        System.out.println("去重集合:" + list2);
        return list2;
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void bindEvent() {
        classificationAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int i, Object data) {
                classificationAdapter.setWz(i);
                // The clicked index goes to the category adapter, and -1 goes to the detail
                // adapter, whose list is replaced below.
                adapterXq.setWz(-1);
                // type is chosen by position, while the query below is chosen by the label text,
                // so both must describe the same category.
                type = CategoryNames.TYPES[i];
                TextView tv_fl = view.findViewById(R.id.tv_fl);
                List<String> list;
                // The branch is picked by the clicked row's tv_fl label. Any label other than the
                // four checked, here 诗文, falls through to the shiWenBeanDao query.
                if (tv_fl.getText().toString().equals("朝代")) {
                    list = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryDynasties();
                } else if (tv_fl.getText().toString().equals("作者")) {
                    list = MyDatabase.getGushiwenDatabase(mContext).wenyanwenEntityDao().queryAuthors();
                } else if (tv_fl.getText().toString().equals("名句")) {
                    list = MyDatabase.getGushiwenDatabase(mContext).mingjuEntityDao().queryCategories();
                } else if (tv_fl.getText().toString().equals("古籍")) {
                    Gson gson = new Gson();
                    String json = getJSONFile(mContext, "guji.json");
                    // The field guJiBeans is refilled on each 古籍 click, and grid clicks index into
                    // it. Titles are added in the same order, so grid position j matches
                    // guJiBeans.get(j).
                    guJiBeans = gson.fromJson(json, new TypeToken<List<GuJiBean>>() {
                    }.getType());
                    list = new ArrayList<>();
                    for (int j = 0; j < guJiBeans.size(); j++) {
                        list.add(guJiBeans.get(j).getTitle());
                    }
                } else {
                    list = MyDatabase.getGushiwenDatabase(mContext).shiWenBeanDao().queryCategories();
                }
                adapterXq.addAllAndClear(list);
            }
        });
        adapterXq.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i, Object data) {
                x=i;
                adapterXq.setWz(i);
                Bundle bundle=new Bundle();
                // The 古籍 path reads guJiBeans.get(i). It relies on the grid still holding the
                // titles built from that list in the 古籍 branch above.
                if (type.equals(CategoryNames.TYPES[1])){
                    bundle.putSerializable("data",guJiBeans.get(i));
                    skipAct(ContentGJShowActivity.class,bundle);
                }else {
                    // DetailsActivity opens only from onFinished. type and x are read from the
                    // fields when it runs, so a later click before it fires changes the values
                    // sent.
                    CoreManager.getInstance().requestAction(getActivity(), new CoreManager.ActionCallback() {
                        @Override
                        public void onFinished() {
                            bundle.putString("fl",type);
                            bundle.putInt("x",x);
                            skipAct(DetailsActivity.class, bundle);
                        }
                    });
                }

            }
        });
        binding.ivLeftBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // A tap on the iv_left_back view opens SearchActivity.
        if (v.getId() == R.id.iv_left_back) {
            skipAct(SearchActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page's resume to CoreManager under CoreKeys.MAIN_TWO after the base class
        // handles onResume.
        CoreManager.getInstance().onPageResume(getActivity(), CoreKeys.MAIN_TWO);
    }
}
