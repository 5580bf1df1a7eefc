package com.fenronor.learn.ui.mime.main.fra;

import com.viterbi.common.base.BasePresenter;

/**
 * Declared as a BasePresenter. Both methods take a plain int count.
 */
public interface PositionPresenter extends BasePresenter {
    void loadMingju(int count);
    void loadWenyanwen(int count);
}
