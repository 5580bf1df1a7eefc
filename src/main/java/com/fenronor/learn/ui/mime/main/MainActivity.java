/*
 * Hosts the three main pages in a pager with swiping turned off, and three radio buttons switch
 * between them. Fragments and buttons are stored in matching order, so indexes 0, 1 and 2 pair
 * each button with its page both ways. A checked button sets the pager's page, and a page change
 * checks its button.
 */
package com.fenronor.learn.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.databinding.ActivityMainBinding;
import com.fenronor.learn.ui.mime.main.fra.MyMainFragment;
import com.fenronor.learn.ui.mime.main.fra.OneMainFragment;
import com.fenronor.learn.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 主界面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {
    private OneMainFragment oneFra ;
    private TwoMainFragment twoFra ;

    private MyMainFragment myFra ;
    /**
     * Indexed like mFragmentList; onPageSelected looks up the button by page position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList  = new ArrayList<>();
    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter mainPagerAdapter = new MainPager2Adapter(MainActivity.this, mFragmentList);
        // A limit of three keeps every page created while switching between them.
        binding.mainPage.setOffscreenPageLimit(mFragmentList.size());
        binding.mainPage.setAdapter(mainPagerAdapter);
        // With swiping off, page changes come from code, which here means the radio buttons.
        binding.mainPage.setUserInputEnabled(false);

        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton rb = radiobuttons.get(position);
                // The listener is removed while checking so the check does not call setCurrentItem
                // again, then it is restored; for example, tapping rb_two sets page 1, and
                // onPageSelected(1) then checks rbTwo silently.
                rb.setOnCheckedChangeListener(null);
                rb.setChecked(true);
                rb.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        AdManager.getInstance().showAd(this);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Created as a field initializer, so it exists before initView registers it. Only check events
     * act: an unchecked event does nothing, and ids other than the three buttons are ignored.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, isChecked) -> {
        if (isChecked) {
            switch (compoundButton.getId()) {
                case R.id.rb_one:
                    binding.mainPage.setCurrentItem(0);
                    break;
                case R.id.rb_two:
                    binding.mainPage.setCurrentItem(1);
                    break;
                case R.id.rb_my:
                    binding.mainPage.setCurrentItem(2);
                    break;
            }
        }
    };

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }


    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean isConnect) {
    }

}
