/*
 * Static helpers that set up the status bar and window insets for an activity.
 * setTranslucentStatusBar and applyStatusBarHeight both start with applyInsetsPadding. From API 35
 * on, that call installs InsetsPaddingListener on the content view, and below API 35 it does
 * nothing. The other steps set bar colors and system UI flags directly. Placeholder views are
 * sized with getStatusBarHeight and marked with tag key -123, so setTranslucentStatusBar resizes
 * each view only once. setTransparent, setStatusBarView and fitStatusBar are null-checked entry
 * points over these methods.
 */
package com.galviza.audiolive.common.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.framework.base.FwApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarUtils {

    /**
     * Reads the height from the platform status_bar_height dimension in pixels, not from live
     * insets, so the value does not depend on the window's current state.
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            // A null context is replaced by FwApp.a before resources are read.
            context = FwApp.a;
        }
        // An unknown name makes getIdentifier return 0, and getDimensionPixelSize(0) then throws
        // Resources.NotFoundException.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = context.getResources().getDimensionPixelSize(resId);
        return result;
    }

    /**
     * Makes the status bar transparent. Each direct ViewGroup child of the content frame then fits
     * system windows and clips to its padding, so content starts below the bar. Children that are
     * not ViewGroups are left as they are.
     */
    public static void makeStatusBarTransparent(BaseActivity activity) {
        final Window window = activity.getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, so both flags change first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup contentFrameLayout = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        final int count = contentFrameLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            if (contentFrameLayout.getChildAt(i) instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) contentFrameLayout.getChildAt(i);
                viewGroup.setFitsSystemWindows(true);
                viewGroup.setClipToPadding(true);
            }
        }
    }

    /**
     * 清除 MIUI / 魅族的深色状态栏图标标志，并恢复浅色状态栏图标
     */
    @TargetApi(23)
    public static void setStatusBarDarkMode(FragmentActivity activity) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            // MIUI-only classes and methods are found by reflection. On other systems a lookup
            // throws, and the empty catch moves on to the next step.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class,
                    int.class);
            // A value of 0 under the dark-mode mask clears just that bit of the window's extra
            // flags.
            extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);
        } catch (Exception e) {
        }
        //MeiZu
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // getDeclaredField together with setAccessible lets these fields be read and written
            // even when they are not public.
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Clears only the dark-icon bit. For example, flags 0b0110 with bit 0b0100 become
            // 0b0010, and the other bits are kept.
            value &= ~bit;
            meizuFlags.setInt(lp, value);
            // Writes lp back so that the window applies the changed flags.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
        //android6.0+系统
        setLightStatusBarIcons(activity, false);
    }

    /**
     * Below API 35, or when the content view is missing, this does nothing. Otherwise it sets a
     * black navigation bar and pads the content view through InsetsPaddingListener.
     */
    public static void applyInsetsPadding(Activity activity, boolean padTop, boolean includeIme) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View contentView = activity.findViewById(android.R.id.content);
            if(contentView!=null) {
                activity.getWindow().setNavigationBarColor(Color.BLACK);
                // A view holds only one such listener, so a later call replaces this one along
                // with its padTop and includeIme.
                ViewCompat.setOnApplyWindowInsetsListener(contentView, new InsetsPaddingListener(activity, includeIme, padTop));
            }
        }
    }

    /**
     * darkIcons true asks for dark icons on a light bar, and false asks for light icons. Below API
     * 23 nothing changes.
     */
    public static void setLightStatusBarIcons(@NonNull Activity activity,
                                              boolean darkIcons) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowInsetsController insetsController = window.getInsetsController();
            if (insetsController != null) {
                if (darkIcons) {
                    // APPEARANCE_LIGHT_STATUS_BARS means dark icons. The mask limits the change to
                    // that one bit, so other appearance flags are kept.
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    insetsController.setSystemBarsAppearance(0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // Read-modify-write keeps every other visibility flag as it was.
            int sysUiVis = decor.getSystemUiVisibility();
            if (darkIcons) {
                sysUiVis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                sysUiVis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(sysUiVis);
        }
    }

    /**
     * Lets the layout draw under a transparent status bar and keeps a transparent, bar-sized view
     * in the content frame. It also sizes imTopBar to the bar height once.
     */
    public static void setTranslucentStatusBar(Activity activity, View imTopBar) {
        // padTop false stops the API 35 inset listener from pushing content below the bar.
        applyInsetsPadding(activity, false, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // This replaces every earlier visibility flag on the decor view, including a
            // light-status-bar bit set before.
            activity.getWindow().getDecorView().setSystemUiVisibility(option);

        } else {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The bar view is found by its id. If present, it is made visible and transparent again.
        // Otherwise a new one is added at the end of the content frame, so repeated calls do not
        // add a second one.
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        View alphaStatusBarView = viewGroup
                .findViewById(R.id.statusbarutil_translucent_view);
        if (alphaStatusBarView != null) {
            if (alphaStatusBarView.getVisibility() == View.GONE) {
                alphaStatusBarView.setVisibility(View.VISIBLE);
            }
            alphaStatusBarView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {
            alphaStatusBarView = new View(activity);
            alphaStatusBarView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
            alphaStatusBarView.setBackgroundColor(Color.argb(0, 0, 0, 0));
            alphaStatusBarView.setId(R.id.statusbarutil_translucent_view);
            viewGroup.addView(alphaStatusBarView);
        }

        if (null != imTopBar) {
            // tag -123 标记该 view 已设置过状态栏高度
            Object tag = imTopBar.getTag(-123);
            // A tag of true under key -123 means the view is already sized. A missing or false tag
            // sizes the view and then sets the tag.
            if(tag == null || !((boolean)tag)) {
                // The top bar view must have MarginLayoutParams, or this cast throws
                // ClassCastException.
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) imTopBar.getLayoutParams();
                margin.height = getStatusBarHeight(activity);
                imTopBar.setLayoutParams(margin);
                imTopBar.setTag(-123, true);
            }
        }
    }

    /**
     * Sizes paddingView to the status bar height on every call, without checking the tag. It then
     * sets tag -123 so that a later setTranslucentStatusBar leaves the view alone.
     */
    public static void applyStatusBarHeight(Activity activity, View paddingView) {
        applyInsetsPadding(activity, false ,false);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) paddingView.getLayoutParams();
        layoutParams.height = getStatusBarHeight(activity);
        paddingView.setLayoutParams(layoutParams);
        paddingView.setTag(-123, true);
    }

    /**
     * Below API 35 this colors the status bar, darkened by alpha. From API 35 on it colors the
     * content view background instead and ignores alpha.
     */
    public static void setStatusBarColorAlpha(@NonNull Activity activity, @ColorInt int color,
                                              @IntRange(from = 0, to = 255) int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // 获取 content view（android.R.id.content）
            View contentView = activity.findViewById(android.R.id.content);
            if (contentView != null) {
                contentView.setBackgroundColor(color);
            }
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Window window = activity.getWindow();
            // With alpha 0 the color is used exactly as given, including its own alpha.
            if (alpha != 0) {
                // 按 alpha 将颜色向黑色加深，结果不透明
                float a = 1 - alpha / 255f;
                int red = color >> 16 & 0xff;
                int green = color >> 8 & 0xff;
                int blue = color & 0xff;
                // Adding 0.5 rounds the result. For example, color 0xC86432 with alpha 51 gives a
                // = 0.8, so 200, 100 and 50 become 160, 80 and 40.
                red = (int) (red * a + 0.5);
                green = (int) (green * a + 0.5);
                blue = (int) (blue * a + 0.5);

                // Full alpha 0xff replaces the input's alpha, which gives 0xFFA05028 in that
                // example.
                color = 0xff << 24 | red << 16 | green << 8 | blue;
            }
            window.setStatusBarColor(color);
        }
    }

    /**
     * Lets the page draw under a transparent status bar; the optional bar view gets the status bar
     * height, as in {@link #setTranslucentStatusBar}.
     */
    public static void setTransparent(Activity activity, View statusBarView) {
        if (activity == null) {
            return;
        }
        // statusBarView may be null here. Then only the window and the bar view in the content
        // frame change.
        setTranslucentStatusBar(activity, statusBarView);
    }

    /**
     * Sizes a placeholder view in the layout to the status bar height. A null activity (fragment
     * already detached) does nothing.
     */
    public static void setStatusBarView(Activity activity, View statusBarView) {
        // A null view also returns early, because applyStatusBarHeight reads the view's layout
        // params without checking.
        if (activity == null || statusBarView == null) {
            return;
        }
        applyStatusBarHeight(activity, statusBarView);
    }

    /** Same as {@link #setStatusBarView}: the placeholder view takes the status bar height. */
    public static void fitStatusBar(Activity activity, View statusBarView) {
        setStatusBarView(activity, statusBarView);
    }
}
