/*
 * Static helpers for sharing text and hiding the soft keyboard, with no state of their own.
 */
package com.fenronor.learn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class VTBStringUtils {
    /**
     * Offers the text to the apps that can share it.
     */
    public static void shareString(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the system show its app picker each time, even when one app is set
        // as the default.
        context.startActivity(Intent.createChooser(send, "分享"));
    }

    public static void closeSoftKeyboard(Context context) {
        // The context must be an Activity or the cast throws, and with no focused view nothing is
        // hidden.
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
