// Stand-in for the ad SDK (com.viterbi.basecore): it shows no ad and calls each callback at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface InitListener {
        void onInitFinish();
    }

    public interface AdListener {
        void onFinish();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdShowing() {
        return false;
    }

    public void init(Context context, String channel, InitListener listener) {
        listener.onInitFinish();
    }

    public void showSplashAd(Activity activity, ViewGroup container, AdListener listener) {
        listener.onFinish();
    }

    public void showInterstitialAd(Activity activity, AdListener listener) {
        listener.onFinish();
    }

    public void showAd(Activity activity) {
    }

    public void showBannerAd(Activity activity, ViewGroup container) {
    }
}
