// Stand-in for the maker's base library (com.viterbi.common), which no registry serves.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The plain pages' frame: a title above scrolling content.
 */
final class TextPage {
    private TextPage() {
    }

    static LinearLayout show(Activity activity, String title, CharSequence body) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        page.setPadding(40, 32, 40, 32);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        page.addView(titleView);
        TextView bodyView = new TextView(activity);
        bodyView.setText(body);
        bodyView.setTextColor(Color.DKGRAY);
        bodyView.setPadding(0, 32, 0, 32);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(bodyView);
        page.addView(scroll);
        activity.setContentView(page);
        return page;
    }
}
