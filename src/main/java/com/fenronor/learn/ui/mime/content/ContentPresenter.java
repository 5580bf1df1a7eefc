/*
 * Article screen presenter: saves the favourite flag, joins content sections, and fetches the
 * previous or next entry by id.
 */
package com.fenronor.learn.ui.mime.content;

import com.fenronor.learn.model.ContentBean;
import com.viterbi.common.base.BasePresenter;

import java.util.List;

public interface ContentPresenter extends BasePresenter {
    void updateCollection(int id, int isSc);

    void combineContent(List<ContentBean> list);

    void loadLast(int id);

    void loadNext(int id);
}
