/*
 * Shows one classical-text entry (WenyanwenEntity) from the Intent key "data" and hands the heavy
 * work to the ContentPresenterImpl created in initView. showData fills in the title, dynasty and
 * tag at once, then asks the presenter to join the entry's content sections. The joined original,
 * translation and notes come back through showContent. Previous and next taps replace en through
 * showLast or showNext and run showData again, while the favourite tap flips is_sc and the
 * presenter reports back through successSc. en is the single current entry, and share, favourite
 * and navigation all read its id and title.
 */
package com.fenronor.learn.ui.mime.content;

import android.os.Bundle;
import android.view.View;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.databinding.ActivityContentShowBinding;
import com.fenronor.learn.model.ContentBean;
import com.fenronor.learn.model.WenyanwenEntity;
import com.fenronor.learn.utils.CopyButtonLibrary;
import com.fenronor.learn.utils.VTBStringUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ContentShowActivity extends BaseActivity<ActivityContentShowBinding, ContentPresenter> implements ContentView{

    private WenyanwenEntity en;

    private List<ContentBean> list;

    private String yuanwen = "";

    private int is_sc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_content_show);

    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.tvFz.setOnClickListener(this);
        binding.tvFxYuanwen.setOnClickListener(this);
        binding.llSc.setOnClickListener(this);
        binding.ivLast.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
    }
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // The presenter must exist before showData, because showData calls
        // presenter.combineContent.
        createPresenter(new ContentPresenterImpl(this, mContext));
        list = new ArrayList<>();
        en = (WenyanwenEntity) getIntent().getSerializableExtra("data");
        showData();
        CoreManager.getInstance().showForActivity(this);

    }
    private void showCollection(int isSc){
        if(isSc == 1){
            binding.ivSc.setImageResource(R.mipmap.aa_sc1);
        }else {
            binding.ivSc.setImageResource(R.mipmap.aa_sc);
        }
    }
    /**
     * <pre>
     *     describe   显示文章的具体内容
     * </pre>
     */
    private void showData(){
        // An entry with no title or no content only shows a toast. The screen keeps the previous
        // text and star, even though showLast or showNext has already replaced en.
        if(en.getTitle() == null || en.getContent() == null){
            showToast("没有相关内容");
            return;
        }
        is_sc = en.getIs_sc();
        showCollection(is_sc);
        binding.tvContentTitle.setText(en.getTitle());

        binding.tvAuthor.setText(en.getDynasty());
        binding.tvContentTag.setText(en.getTag());//标签
        // Keeps a reference to the entry's section list, which the presenter reads on an io
        // thread.
        list = en.getContent();

        presenter.combineContent(list);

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

                // yuanwen stays empty until showContent first runs, so an earlier share sends the
                // title alone.
                VTBStringUtils.shareString(mContext, en.getTitle() + "\n" + yuanwen);
                break;
            case R.id.ll_sc:
                // Flips locally first (0 to 1, anything else to 0); the star changes only when
                // successSc arrives after the presenter's two-second delay.
                is_sc = is_sc == 0 ? 1 : 0;
                presenter.updateCollection(en.getId(), is_sc);

                break;
            case R.id.iv_last:
                //点击上一位
                presenter.loadLast(en.getId());
                break;
            case R.id.iv_next:
                //点击下一位
                presenter.loadNext(en.getId());
                break;
        }
    }

    @Override
    public void showContent(String yuanwen, String yiwen, String zhushi) {
        hideLoading();
        // Stored so the share action can send the original text with the title.
        this.yuanwen = yuanwen;
        if(yuanwen != null){
            binding.tvContentInfo.setText(yuanwen);
        }

        if(yiwen != null){
            binding.tVContentYiwen.setText(yiwen);
        }

        if(zhushi != null){
            binding.tvContentZhushi.setText(zhushi);
        }
    }

    @Override
    public void successSc(int sc) {
        // Shows the value the presenter wrote, which matches the is_sc set by the click.
        showCollection(sc);
    }

    @Override
    public void showLast(WenyanwenEntity entity) {
        if(entity != null){
            this.en = entity;
            showData();
        }
        hideLoading();

    }

    @Override
    public void showNext(WenyanwenEntity entity) {
        if(entity != null){
            this.en = entity;
            showData();
        }
      hideLoading();
    }
}
