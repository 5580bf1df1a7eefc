// Stand-in for the maker's base library (com.viterbi.common), which no registry serves.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The first-start dialog: the terms, links to the agreement and the privacy policy, and disagree /
 * agree buttons. Only a button closes it.
 */
public class PermissionsDialog extends Dialog {
    public interface OnPermissionsListener {
        void onPrivacyClick();

        void onAgreementClick();

        void onDisagree();

        void onAgree();
    }

    public PermissionsDialog(Context context, OnPermissionsListener listener) {
        super(context);
        setCancelable(false);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(48, 48, 48, 48);
        page.setBackgroundColor(Color.WHITE);
        addText(page, "用户协议与隐私政策", Color.BLACK);
        addText(page, "欢迎使用！请先阅读并同意《用户协议》与《隐私政策》，再开始使用。", Color.DKGRAY);
        addText(page, "《用户协议》", Color.BLUE).setOnClickListener(v -> listener.onAgreementClick());
        addText(page, "《隐私政策》", Color.BLUE).setOnClickListener(v -> listener.onPrivacyClick());
        LinearLayout buttons = new LinearLayout(context);
        page.addView(buttons);
        addButton(buttons, "不同意").setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
        addButton(buttons, "同意").setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
        setContentView(page);
    }

    private TextView addText(LinearLayout page, String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(0, 16, 0, 16);
        page.addView(view);
        return view;
    }

    private View addButton(LinearLayout bar, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }
}
