package com.fenronor.learn.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The application: its channel and the privacy note shown on the privacy page.
 */
public class App extends VTBApplication {
    public static String channelName = "official";
    public static String appPrivacy = "本应用只在本机保存您的收藏、搜索记录和设置，不收集也不上传个人信息。";
}
