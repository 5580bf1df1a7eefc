/*
 * Displays one GuJiBean read from the Intent extras under "data": its title goes into tvContentTag
 * and its content into tvContentTitle. The activity then hands binding.container to CoreManager,
 * and the back arrow is the only click it handles.
 */
package com.fenronor.learn.ui.mime.content;

import android.os.Bundle;
import android.view.View;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.databinding.ActivityGjShowBinding;
import com.fenronor.learn.model.GuJiBean;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class ContentGJShowActivity extends BaseActivity<ActivityGjShowBinding, BasePresenter>{

    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
    }

    public void initView() {
        // getExtras is read directly, so the activity expects to be started with a bundle that
        // holds a GuJiBean.
        GuJiBean entity = (GuJiBean) getIntent().getExtras().getSerializable("data");
        binding.tvContentTag.setText(entity.getTitle());
        binding.tvContentTitle.setText(entity.getContent());

        CoreManager.getInstance().showInContainer(this, binding.container);
    }

    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_gj_show);
    }
}
