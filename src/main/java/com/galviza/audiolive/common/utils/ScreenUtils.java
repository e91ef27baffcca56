/*
 * Converts dip values to pixels using the context's display density, reads the screen width and
 * usable height, measures a TextView's text width, and reports whether the app's first locale lays
 * out right to left. The methods keep no state, and the two dip converters fall back to density 1
 * when the context is null.
 */
package com.galviza.audiolive.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.jetbrains.annotations.NotNull;

public final class ScreenUtils {

    @NotNull
    public static int getScreenWidth(@Nullable Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dipToPx(Context context, int dip) {
        if (context == null) {
            // With no context the dip value is treated as pixels at density 1, so 5 dip gives 5
            // px.
            return (int) (dip + 0.5f);
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 5 dip is 7.5 +
        // 0.5, which gives 8 px.
        return (int) (density * dip + 0.5f);
    }

    public static int floatDipToPx(Context context, float dip) {
        float density = 1.0f;
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return (int) (density * dip + 0.5f);
    }

    /**
     * Returns the screen height; on API 35 and above the status bar and navigation bar heights
     * are subtracted from it.
     */
    public static int getFullScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int fullHeight = displayMetrics.heightPixels;

        if (Build.VERSION.SDK_INT >= 35) {
            fullHeight -= StatusBarUtils.getStatusBarHeight(context);

            // Insets come only from an Activity's content view; any other context, or a null
            // result from getRootWindowInsets, leaves them null and uses the fallback below.
            WindowInsetsCompat insets = null;
            if (context instanceof Activity) {
                View contentView = ((Activity) context).findViewById(android.R.id.content);
                if (contentView != null) {
                    insets = ViewCompat.getRootWindowInsets(contentView);
                }
            }

            int navigationBarHeight = 0;
            if (insets != null) {
                navigationBarHeight = insets
                        .getInsets(WindowInsetsCompat.Type.navigationBars())
                        .bottom;
            } else {
                // The fallback reads the platform's navigation_bar_height dimension, and the
                // height stays 0 when the identifier lookup finds nothing.
                Resources resources = Resources.getSystem();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(resourceId);
                }
            }

            fullHeight -= navigationBarHeight;
        }

        return fullHeight;
    }

    public static float measureTextWidth(TextView textView) {
        Paint mTestPaint;
        // A copy of the view's paint is measured, so the TextView's own paint is not changed.
        mTestPaint = new Paint(textView.getPaint());
        mTestPaint.setTextSize(textView.getTextSize());
        return mTestPaint.measureText(textView.getText().toString());
    }

    public static boolean isRtlLayout() {
        boolean isRTL;
        if (Build.VERSION.SDK_INT >= 24) {
            // Only the first locale of the app's configuration decides the direction; below API 24
            // the single configuration locale is used instead.
            final android.os.LocaleList locales = com.blankj.utilcode.util.Utils.getApp().getResources().getConfiguration().getLocales();
            isRTL = TextUtils.getLayoutDirectionFromLocale(locales.get(0)) == View.LAYOUT_DIRECTION_RTL;
        } else {
            isRTL = TextUtils.getLayoutDirectionFromLocale(com.blankj.utilcode.util.Utils.getApp().getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL;
        }
        return isRTL;
    }

}
