/*
 * Presenter contract for the launcher, called once privacy consent exists.
 */
package com.fenronor.learn.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void onPermissionsGranted();
}
