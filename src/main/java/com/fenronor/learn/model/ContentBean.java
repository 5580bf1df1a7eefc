package com.fenronor.learn.model;

import java.io.Serializable;

/**
 * One part of a prose text: the original, its translation and its notes.
 */
public class ContentBean implements Serializable {
    private String yuanwen;
    private String yiwen;
    private String zhushi;

    public String getYuanwen() {
        return yuanwen;
    }

    public void setYuanwen(String yuanwen) {
        this.yuanwen = yuanwen;
    }

    public String getYiwen() {
        return yiwen;
    }

    public void setYiwen(String yiwen) {
        this.yiwen = yiwen;
    }

    public String getZhushi() {
        return zhushi;
    }

    public void setZhushi(String zhushi) {
        this.zhushi = zhushi;
    }
}
