/*
 * Callbacks a DetailsPresenter drives: two class-picker callbacks and three list deliveries, split
 * between wenyanwen and mingju data.
 */
package com.fenronor.learn.ui.mime.main.fra;

import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.WenyanwenEntity;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.bean.ClassItem;

import java.util.List;

public interface DetailsView extends BaseView {
    void showClasses(List<ClassItem> classList);
    void showClassesMJ(List<ClassItem> classList);
    void successClassList(List<WenyanwenEntity> list);//文言文
    void successClassListMJ(List<MingjuEntity> list);//名句赏析
    void successListWyw(List<WenyanwenEntity> list);
}
