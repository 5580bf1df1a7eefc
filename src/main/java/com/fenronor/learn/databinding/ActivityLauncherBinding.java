/*
 * Holds the launcher layout's FrameLayout container and the masker View.
 */
package com.fenronor.learn.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.jdsjqpfl.km.R;

/**
 * Views of layout/activity_launcher.xml, found by id.
 */
public final class ActivityLauncherBinding {
    public final FrameLayout container;
    public final View masker;

    /**
     * Both are found under root by id; either is null if absent.
     */
    public ActivityLauncherBinding(View root) {
        container = root.findViewById(R.id.container);
        masker = root.findViewById(R.id.masker);
    }
}
