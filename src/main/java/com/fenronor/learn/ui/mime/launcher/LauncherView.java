/*
 * View contract; toMain sets up ads, then opens the main screen.
 */
package com.fenronor.learn.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
