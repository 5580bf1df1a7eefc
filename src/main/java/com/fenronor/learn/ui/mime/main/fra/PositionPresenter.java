package com.fenronor.learn.ui.mime.main.fra;

import com.viterbi.common.base.BasePresenter;

/**
 * Loads the first count entries of a kind and hands them to IdListView.
 */
public interface PositionPresenter extends BasePresenter {
    void loadMingju(int count);
    void loadWenyanwen(int count);
}
