/*
 * Holds the main screen's page pager and its three bottom RadioButtons.
 */
package com.fenronor.learn.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/activity_main.xml, found by id.
 */
public final class ActivityMainBinding {
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbMy;

    /**
     * The radio buttons are looked up separately, so checking one does not move the pager; callers
     * must join them.
     */
    public ActivityMainBinding(View root) {
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbMy = root.findViewById(R.id.rb_my);
    }
}
