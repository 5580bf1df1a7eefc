/*
 * Runs the settings page, with a switch for personalized content and rows that open collection,
 * feedback, about and privacy screens. bindEvent makes this fragment the click listener for four
 * rows. onClickCallback either records a target class and opens it with skipAct, or builds an
 * Intent with extras itself for the policy pages. initView syncs the switch with CoreManager, and
 * onResume reports the page to CoreManager as PageType.MINE.
 */
package com.fenronor.learn.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.common.App;
import com.fenronor.learn.databinding.FraMainMyBinding;
import com.fenronor.learn.ui.mime.collection.CollectionActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.llMineMessage.setOnClickListener(this);
        binding.llMineCollection.setOnClickListener(this);
        binding.llMineAboutUs.setOnClickListener(this);
        binding.llMineYinsi.setOnClickListener(this);
        // The tiaokuan row is hidden and is not given this fragment as its click listener.
        binding.llMineTiaokuan.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View v) {
        Intent intent;
        // Stays null for the privacy and agreement cases, which start their own Intent, so the
        // skipAct call at the end does not run for them.
        Class target = null;
        switch (v.getId()) {
            case R.id.ll_mine_collection:
                target = CollectionActivity.class;
                break;
            case R.id.ll_mine_message:
                target = FeedbackActivity.class;
                break;
            case R.id.ll_mine_yinsi:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The page type is sent by its enum name, together with two display names,
                // App.channelName and App.appPrivacy.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "精读");
                intent.putExtra("channelType", App.channelName);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // Same as the privacy case, but with the agreement type and without the
                // channelType and app_privacy extras.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "精读");
                startActivity(intent);
                break;
            case R.id.ll_mine_about_us:
                target = AboutActivity.class;
                break;

        }
        if (target != null)
            skipAct(target);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        boolean notification = CoreManager.getInstance().isPersonalizedEnabled(getActivity());
        // The saved state is applied before the listener is attached, so this first setChecked
        // does not write the setting back.
        binding.stGxh.setChecked(notification);

        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle saves the new state through CoreManager right away.
                CoreManager.getInstance().setPersonalizedEnabled(getActivity(),isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only on the first display.
        CoreManager.getInstance().onPageResume(getActivity(), PageType.MINE);
    }
}
