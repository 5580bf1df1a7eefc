/*
 * Callbacks through which IdListPresenter delivers 名句 and 文言文 lists, on the main thread, to the
 * screen that implements it.
 */
package com.fenronor.learn.ui.mime.main.fra;

import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.WenyanwenEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface IdListView extends BaseView {

    void successListMj(List<MingjuEntity> mingjuEntities);
    void successListWyw(List<WenyanwenEntity> wenyanwenEntities);

}
