/*
 * Callbacks the presenter uses on the main thread to deliver joined text, neighbouring entries and
 * the saved favourite flag.
 */
package com.fenronor.learn.ui.mime.content;

import com.fenronor.learn.model.WenyanwenEntity;
import com.viterbi.common.base.BaseView;

public interface ContentView extends BaseView {

    void showContent(String yuanwen, String yiwen, String zhushi);

    void showLast(WenyanwenEntity entity);

    void showNext(WenyanwenEntity entity);

    void successSc(int sc);
}
