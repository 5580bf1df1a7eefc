/*
 * Runs the startup screen: a short countdown starts at creation, and when it ends the saved
 * privacy consent is checked. Without consent a dialog asks for it. With consent, or once the user
 * agrees, the presenter is told. toMain then sets up the ad manager and shows a splash ad in the
 * container, and when that ad finishes it opens the main screen and closes this one. The
 * countdown's subscription is kept in a field so onDestroy can cancel it, and touches on the
 * masker view are consumed while an ad is showing.
 */
package com.fenronor.learn.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.jdsjqpfl.km.R;
import com.fenronor.learn.common.App;
import com.fenronor.learn.databinding.ActivityLauncherBinding;
import com.fenronor.learn.ui.mime.main.MainActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动起页面
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {
    /**
     * Set in onSubscribe, which runs during the subscribe call inside onCreate, so it is already
     * assigned before onDestroy can use it.
     */
    private Disposable countdown;

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        //阻止广告互动,不要删除
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch on the masker while an ad is on screen;
                // returning false lets the event be handled normally.
                if (AdManager.getInstance().isAdShowing()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);

        // The presenter must exist before the countdown completes, because permissionsCheck calls
        // it from onComplete.
        createPresenter(new LauncherPresenterImpl(this));
        // 等待3秒后检测权限
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        // Ticks 0, 1 and 2 become 2, 1 and 0; take(3) completes right after the
                        // third tick, about two seconds after subscribing, and onNext ignores the
                        // values.
                        return 2 - increaseTime.intValue();
                    }
                }).take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the countdown before it reaches onComplete.
                        countdown = d;
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // observeOn puts this on the main thread, so the dialog and the presenter
                        // call run on the UI thread.
                        permissionsCheck();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A launcher closed during the countdown shows no dialog and opens no main screen.
        countdown.dispose();
    }

    /**
     * 检测权限
     */
    private void permissionsCheck() {
        // Consent saved on an earlier run skips the dialog and goes straight to the presenter.
        if (PrivacyUtils.isAgreed(this)) {
            presenter.onPermissionsGranted();
        } else {
            showPermissionsDialog();
        }
    }

    private void showPermissionsDialog() {
        new PermissionsDialog(LauncherActivity.this, new PermissionsDialog.OnPermissionsListener() {
            @Override
            public void onPrivacyClick() {
                //隐私政策
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy page also gets the channel name and the app privacy value; the
                // agreement page below gets neither.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例集团");
                intent.putExtra("replayAppName", "精读");
                intent.putExtra("channelType", App.channelName);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                //用户协议
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例集团");
                intent.putExtra("replayAppName", "精读");
                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                // This listener neither stores consent nor calls the presenter, so nothing here
                // moves startup on to the main screen.
                VTBApplication.getInstance().onPrivacyRejected();
            }

            @Override
            public void onAgree() {
                // The application is told first, then the presenter continues startup; consent is
                // saved last, so isAgreed returns true on later launches.
                VTBApplication.getInstance().onPrivacyAgreed();
                presenter.onPermissionsGranted();
                PrivacyUtils.setAgreed(LauncherActivity.this, true);
            }
        }).show();
    }


    @Override
    public void toMain() {
        // Ads are set up with the channel name, and the splash ad is requested only from the init
        // callback, after setup has finished.
        AdManager.getInstance().init(this, App.channelName, new AdManager.InitListener() {
            @Override
            public void onInitFinish() {
                start();
            }
        });
    }
    private void start() {
        AdManager.getInstance().showSplashAd(LauncherActivity.this, binding.container, new AdManager.AdListener() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher, so Back from the main screen does not return to
                // it.
                finish();
            }
        });

    }

}
