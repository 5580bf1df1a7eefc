/*
 * Requests the details screen can make: class lists, wenyanwen loads and mingju loads by class.
 */
package com.fenronor.learn.ui.mime.main.fra;

import com.viterbi.common.base.BasePresenter;

public interface DetailsPresenter extends BasePresenter {
    void loadClassList();
    void loadMingjuByClass(String clasz);
    void loadWenyanwenList();
    void loadWenyanwenByClass(String clasz);
    void loadMingjuClassList();
}
