// Stand-in for the ad SDK (com.viterbi.basecore): it shows no ad and calls each callback at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Ad placements (none shown) and the stored personalised-content switch.
 */
public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface ActionCallback {
        void onFinished();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getSharedPreferences("core", Context.MODE_PRIVATE).getBoolean("personalized", true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("core", Context.MODE_PRIVATE).edit().putBoolean("personalized", enabled).apply();
    }

    public void requestAction(Activity activity, ActionCallback callback) {
        callback.onFinished();
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void showForKey(Activity activity, String key) {
    }

    public void showForActivity(Activity activity) {
    }

    public void onPageResume(Activity activity, String key) {
    }
}
