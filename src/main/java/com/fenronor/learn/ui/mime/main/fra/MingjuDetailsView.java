package com.fenronor.learn.ui.mime.main.fra;

import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.WenyanwenEntity;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.bean.ClassItem;

import java.util.List;

/**
 * The same callbacks as DetailsView plus successListMj. DetailsFragment has a successListMj
 * method but implements DetailsView, not this interface.
 */
public interface MingjuDetailsView extends BaseView {
    void showClasses(List<ClassItem> classList);
    void showClassesMJ(List<ClassItem> classList);
    void successClassList(List<WenyanwenEntity> list);//文言文
    void successClassListMJ(List<MingjuEntity> list);//名句赏析
    void successListMj(List<MingjuEntity> list);
    void successListWyw(List<WenyanwenEntity> list);
}
