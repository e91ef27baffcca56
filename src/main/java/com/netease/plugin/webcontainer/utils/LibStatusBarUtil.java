package com.netease.plugin.webcontainer.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status bar handling of the web activities: drawing edge to edge with the content padded clear of
 * the system bars, dark status bar icons on light pages, and a transparent status bar over a
 * header image.
 */
public class LibStatusBarUtil {

    /**
     * Lets the window draw behind the system bars and pads the content view by their insets (and
     * the keyboard's at the bottom), so the page stays clear of them. darkIcons picks dark status
     * bar icons.
     */
    public static void setPaddingForEdgeToEdge(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            ViewCompat.setOnApplyWindowInsetsListener(content, new StatusBarInsetsListener(activity, darkIcons, false));
            ViewCompat.requestApplyInsets(content);
        }
    }

    /**
     * The insets step of setPaddingForEdgeToEdge: pads view by the system bars (top left out when
     * transparent, so a header can sit under the status bar) and sets the icon colour.
     */
    public static WindowInsetsCompat applyEdgeToEdgeInsets(boolean darkIcons, boolean transparent, Activity activity,
                                                          View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        view.setPadding(bars.left, transparent ? 0 : bars.top, bars.right, bars.bottom);
        new WindowInsetsControllerCompat(activity.getWindow(), view).setAppearanceLightStatusBars(darkIcons);
        return WindowInsetsCompat.CONSUMED;
    }

    /** Dark status bar icons, for pages with a light top. */
    public static void setLightMode(Activity activity) {
        Window window = activity.getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    /**
     * A transparent status bar the page's top image shows through; needOffsetView (may be null) is
     * moved down by the status bar's height so it stays below it.
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (needOffsetView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(needOffsetView, (v, insets) -> {
                int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
                if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).topMargin = top;
                    v.requestLayout();
                }
                return insets;
            });
        }
    }
}
