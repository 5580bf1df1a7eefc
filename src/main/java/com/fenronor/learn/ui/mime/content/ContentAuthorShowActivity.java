/*
 * Shows one author record passed in the launching Intent under the key "data": its description,
 * its name and, when the image string starts with http, a portrait loaded by Glide. Taps go to
 * onClickCallback, which can close the screen, copy the description, share the name and
 * description, or flip the favourite flag. The flag is kept in is_sc, written straight to the
 * author table through AuthorDao, and mirrored by the star icon.
 */
package com.fenronor.learn.ui.mime.content;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jdsjqpfl.km.R;
import com.fenronor.learn.dao.AuthorDao;
import com.fenronor.learn.dao.MyDatabase;
import com.fenronor.learn.databinding.ActivityContentAuthorShowBinding;
import com.fenronor.learn.model.AuthorEntity;
import com.fenronor.learn.utils.CopyButtonLibrary;
import com.fenronor.learn.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class ContentAuthorShowActivity extends BaseActivity<ActivityContentAuthorShowBinding, BasePresenter>{

    private AuthorDao dao;

    private AuthorEntity entity;

    private int is_sc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_content_author_show);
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
        // With no extra, entity is null, so no view is filled and the star keeps its layout image.
        entity = (AuthorEntity) getIntent().getSerializableExtra("data");
        dao = MyDatabase.getGushiwenDatabase(mContext).authorEntityDao();
       if(entity != null){
            binding.tvContentInfo.setText(entity.getDesc());
            binding.tvAnthor.setText(entity.getName());
           // Only an http or https string is loaded; any other value leaves ivTx with whatever the
           // layout gives it.
           if(entity.getImg().startsWith("http")){
               Glide.with(mContext).load(entity.getImg()).into( binding.ivTx);
           }

            is_sc = entity.getIs_sc();
            showCollection(is_sc);
        }
    }

    private void showCollection(int isSc){
        // Only the value 1 selects the filled icon aa_sc1; 0 or any other value selects aa_sc.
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
                VTBStringUtils.shareString(mContext, entity.getName() + "\n" + entity.getDesc());
                break;
            case R.id.ll_sc:
                // The toggle maps 0 to 1 and every other value to 0, so 1 becomes 0. The icon is
                // redrawn only after the DAO call has returned.
                is_sc = is_sc == 0 ? 1 : 0;
                dao.updateCollection(entity.getId(), is_sc);
                showCollection(is_sc);
                break;
        }
    }
}
