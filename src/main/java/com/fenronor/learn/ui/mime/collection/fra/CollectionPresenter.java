/*
 * Loads one category of saved items for a CollectionView.
 */
package com.fenronor.learn.ui.mime.collection.fra;

import com.viterbi.common.base.BasePresenter;

public interface CollectionPresenter extends BasePresenter {
    void loadWenyanwen();

    void loadMingju();

    void loadAuthors();
}
