/*
 * Callbacks through which CollectionPresenterImpl hands each category's loaded list, on the main
 * thread, to the screen.
 */
package com.fenronor.learn.ui.mime.collection.fra;

import com.fenronor.learn.model.AuthorEntity;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.WenyanwenEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface CollectionView extends BaseView {
    void showCollectionWYW(List<WenyanwenEntity> list);

    void showCollectionMJ(List<MingjuEntity> list);

    void showCollectionZZ(List<AuthorEntity> list);
}
