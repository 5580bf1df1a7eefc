/*
 * Shows one quotation (MingjuEntity) from the Intent key "data": the line itself, its source and
 * its author. Clicks go to onClickCallback, which can close the screen, copy the line through
 * CopyButtonLibrary, share the source and the line as one text, or flip the favourite flag. The
 * flag is held in is_sc, written at once through MingjuDao, and reflected in the star icon by
 * showCollection.
 */
package com.fenronor.learn.ui.mime.content;

import android.os.Bundle;
import android.view.View;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.dao.MingjuDao;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.databinding.ActivityContentMjshowBinding;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.utils.CopyButtonLibrary;
import com.fenronor.learn.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class ContentMJShowActivity extends BaseActivity<ActivityContentMjshowBinding, BasePresenter>{

    private MingjuDao dao;

    private MingjuEntity entity;

    private int is_sc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_content_mjshow);
    }
    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.tvFz.setOnClickListener(this);
        binding.tvFxYuanwen.setOnClickListener(this);
        binding.llSc.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // dao is opened even when no entity arrives; with a null entity the text views keep their
        // layout contents.
        entity = (MingjuEntity) getIntent().getSerializableExtra("data");
        dao = MyDatabase.getGushiwenDatabase(mContext).mingjuEntityDao();
       if(entity != null){
            binding.tvContentInfo.setText(entity.getMingju());
            binding.tvContentTitle.setText(entity.getSource());
            binding.tvAuthor.setText(entity.getAuthur());
            is_sc = entity.getIs_sc();
            showCollection(is_sc);
        }
    }

    private void showCollection(int isSc){
        // The value 1 selects aa_sc1; 0 and any other value select aa_sc.
        if(isSc == 1){
            binding.ivSc.setImageResource(R.mipmap.aa_sc1);
        }else {
            binding.ivSc.setImageResource(R.mipmap.aa_sc);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fz:
                new CopyButtonLibrary(getApplicationContext(), binding.tvContentInfo).init();
                break;
            case R.id.tv_fx_yuanwen:
                // The shared text is the source, a newline, then the quotation, so source "S" and
                // line "L" give "S\nL".
                VTBStringUtils.shareString(mContext, entity.getSource() + "\n" + entity.getMingju());
                break;
            case R.id.ll_sc:
                // 0 becomes 1 and any non-zero value becomes 0; the database row and the icon both
                // take the new value.
                is_sc = is_sc == 0 ? 1 : 0;
                dao.updateCollection(entity.getId(), is_sc);
                showCollection(is_sc);
                break;
        }
    }
}
