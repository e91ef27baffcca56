/*
 * Base for full-screen dialog fragments. After the view is created, it applies the subclass's
 * windowDimAmount to the dialog window. On API 28 and later, when the host activity's window
 * reports a display cutout, it also sets the dialog window to lay out into the short-edge cutout
 * area. Subclasses tune the behaviour by overriding the theme and the hook methods.
 */
package com.galviza.audiolive.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldaren.melnorix.R;

public class BaseFullScreenAppCompatDialogFragment extends BaseAppCompatDialogFragment {
    //全屏弹窗主题
    @Override
    public int getTheme() {
        return R.style.DialogFullScreenBackgroundDimTheme;
    }

    public float dialogAlpha() {
        return 1f;
    }

    public int windowBackgroundBlurRadius() {
        return 0;
    }

    /**
     * The default of 0 turns dimming off, and onViewCreated ignores any override outside the range
     * 0 to 1.
     */
    public float windowDimAmount() {
        return 0f;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Any exception thrown while adjusting the window is swallowed, so view creation still
            // completes.
            try {
                if (getActivity() != null) {
                    if (windowDimAmount() >= 0 && windowDimAmount() <= 1) {
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setDimAmount(windowDimAmount());
                        }
                    }
                    Activity activity = getActivity();
                    //有刘海屏时调整弹窗窗口属性
                    if (Build.VERSION.SDK_INT >= 28 &&
                            activity != null &&
                            activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout() != null) {
                        if (Build.VERSION.SDK_INT >= 28 && dialog.getWindow() != null) {
                            // The attributes object is changed in place, and the cutout mode is
                            // only set when the activity window has a cutout.
                            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
