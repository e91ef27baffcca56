/*
 * Pads a view by the system bar insets, and by the soft keyboard too when includeIme is set,
 * whenever insets are applied to it. StatusBarUtils.applyInsetsPadding installs it on the content
 * view. Top padding is dropped when padTop is false or when the first child already fits system
 * windows. Bottom padding is dropped for an activity whose simple class name is MainActivity.
 */
package com.galviza.audiolive.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {

    public final Activity activity;
    public final boolean includeIme;
    public final boolean padTop;

    public InsetsPaddingListener(Activity activity, boolean includeIme, boolean padTop) {
        this.includeIme = includeIme;
        this.padTop = padTop;
        this.activity = activity;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // 如果 includeIme 为 true，就合并 IME (软键盘) 的 insets
        if (includeIme) {
            // The union takes the larger value on each side, so with the keyboard open the bottom
            // becomes the keyboard height.
            systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        }

        int topPadding = systemBarsInsets.top;
        // Matched by simple name only, so any activity class named MainActivity, in any package,
        // gets no bottom padding.
        int bottomPadding = "MainActivity".equals(activity.getClass().getSimpleName()) ? 0 : systemBarsInsets.bottom;
        int leftPadding = systemBarsInsets.left;
        int rightPadding = systemBarsInsets.right;

        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            View child = viewGroup.getChildAt(0);
            // A child that fits system windows applies the top inset itself, and padding here as
            // well would double it.
            if (child != null && child.getFitsSystemWindows()) {
                topPadding = 0;
            }
        }
        if (!padTop) {
            topPadding = 0;
        }
        v.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
