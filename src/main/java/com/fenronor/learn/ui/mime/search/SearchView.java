/*
 * Callbacks for the search presenter: three deliver per-category entity lists, and isSearch()
 * reports whether any category matched the keyword.
 */
package com.fenronor.learn.ui.mime.search;

import com.fenronor.learn.model.AuthorEntity;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.WenyanwenEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface SearchView extends BaseView {
    void showSearchZZ(List<AuthorEntity> list);
    void showSearchWYW(List<WenyanwenEntity> list);
    void showSearchMJ(List<MingjuEntity> list);
    void isSearch(Boolean found);

}
