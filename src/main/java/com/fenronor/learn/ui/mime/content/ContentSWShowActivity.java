/*
 * Read-only view of one ShiWenBean taken from the Intent key "data". Its description, title and
 * category fill the three text views.
 */
package com.fenronor.learn.ui.mime.content;

import android.os.Bundle;
import android.view.View;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.dao.MingjuDao;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.databinding.ActivityContentSwshowBinding;
import com.fenronor.learn.model.ShiWenBean;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class ContentSWShowActivity extends BaseActivity<ActivityContentSwshowBinding, BasePresenter>{

    private MingjuDao dao;

    private ShiWenBean entity;

    private int is_sc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_content_swshow);
    }
    @Override
    public void bindEvent() {
        // Only ivBack is registered, so no other view in the layout reaches onClickCallback.
        binding.ivBack.setOnClickListener(this);
    }
    @Override
    public void initView() {

        entity = (ShiWenBean) getIntent().getSerializableExtra("data");
        dao = MyDatabase.getGushiwenDatabase(mContext).mingjuEntityDao();
       // With no extra, the views keep their layout text.
       if(entity != null){
           binding.tvContentInfo.setText(entity.getDesc());
            binding.tvContentTitle.setText(entity.getTitle());

           // The category value is shown in the view bound as tvAuthor.
           binding.tvAuthor.setText(entity.getCat());

        }
    }
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
