// Stand-in for the maker's base library (com.viterbi.common), which no registry serves.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The "loading" dialog of the base screens; back or a touch outside closes it.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("加载中…");
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }
}
