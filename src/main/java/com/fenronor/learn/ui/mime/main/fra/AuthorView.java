/*
 * Callbacks the author presenter calls on the main thread: class items for a picker, the
 * top-author list, and name-search results.
 */
package com.fenronor.learn.ui.mime.main.fra;

import com.fenronor.learn.model.AuthorEntity;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.bean.ClassItem;

import java.util.List;

public interface AuthorView extends BaseView {
    void showClasses(List<ClassItem> classList);
    void showList(List<AuthorEntity> list);
    void successClassList(List<AuthorEntity> list);
}
