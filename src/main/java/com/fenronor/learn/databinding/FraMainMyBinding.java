/*
 * Holds the My tab's rows and a Switch. The rows are plain Views used through clicks, while stGxh,
 * typed Switch, exposes a checked state that callers read or set.
 */
package com.fenronor.learn.databinding;

import android.view.View;
import android.widget.Switch;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/fra_main_my.xml, found by id.
 */
public final class FraMainMyBinding {
    public final View llMineCollection;
    public final View llMineMessage;
    public final View llMineAboutUs;
    public final View llMineYinsi;
    public final View llMineTiaokuan;
    public final Switch stGxh;

    /**
     * Each id is looked up once under root; an absent id leaves its field null.
     */
    public FraMainMyBinding(View root) {
        llMineCollection = root.findViewById(R.id.ll_mine_collection);
        llMineMessage = root.findViewById(R.id.ll_mine_message);
        llMineAboutUs = root.findViewById(R.id.ll_mine_about_us);
        llMineYinsi = root.findViewById(R.id.ll_mine_yinsi);
        llMineTiaokuan = root.findViewById(R.id.ll_mine_tiaokuan);
        stGxh = root.findViewById(R.id.st_gxh);
    }
}
