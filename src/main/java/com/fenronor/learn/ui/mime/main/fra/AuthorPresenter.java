/*
 * Declares the author screen's actions: search by name, load classes, load top authors.
 */
package com.fenronor.learn.ui.mime.main.fra;

import com.viterbi.common.base.BasePresenter;

public interface AuthorPresenter extends BasePresenter {
    void loadAuthorsByName(String name);
    void loadClassList();
    void loadTopAuthors();
}
