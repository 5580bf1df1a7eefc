/*
 * Requests for a secondary details list: load all, filter by class, list classes, load a list and
 * load more.
 */
package com.fenronor.learn.ui.mime.main.fra;

import com.viterbi.common.base.BasePresenter;

public interface SecondaryDetailsPresenter extends BasePresenter {
    void loadAll();
    void loadByClass(String clasz);
    void loadMingjuByClass(String clasz);
    void loadClassList();
    void loadList();
    void loadMore();
}
