/*
 * Presenter operations for search: one combined match check and three per-category queries.
 */
package com.fenronor.learn.ui.mime.search;

import com.viterbi.common.base.BasePresenter;

public interface SearchPresenterApi extends BasePresenter {
    void searchAuthors(String key);
    void searchWenyanwen(String key);
    void searchMingju(String key);
    void search(String key);
}
