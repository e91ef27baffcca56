/*
 * Bottom sheet dialog fragment that sizes and expands its sheet when started. onViewCreated
 * captures the content root; onStart finds the sheet container and its BottomSheetBehavior, then
 * sets both the sheet height and the peek height from getHeight(). By default that is the screen
 * height; when a subclass returns WRAP_CONTENT, it is the root's measured height, read in a post
 * after layout. resetHeight repeats the measured path after the content changes and needs onStart
 * to have run first.
 */
package com.galviza.audiolive.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.base.BaseBottomSheetDialogFragment;

public class PeekHeightSheetBottomSheetDialogFragment extends BaseBottomSheetDialogFragment {
    protected FrameLayout bottomSheet;
    protected BottomSheetBehavior<FrameLayout> behavior;
    /**
     * True only between onCreate and the first onStart; every later start switches the window
     * animation to outAnimation.
     */
    private boolean isFirstShow = false;

    public int getHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    protected View rootView;

    /**
     * Runs in a posted task so the root has been measured; with no root view it leaves the sheet
     * unchanged.
     */
    private void syncHeightOnStart(CoordinatorLayout.LayoutParams layoutParams) {
        //这里把peekHeight 改成rootView的高度，需要调用方对Root的高度进行控制
        if (rootView != null) {
            behavior.setPeekHeight(
                    rootView.getMeasuredHeight()
            );
            layoutParams.height = rootView.getMeasuredHeight();
        }
    }

    /** The onStart post's body (see syncHeightOnStart). */
    public static void applyStartHeight(PeekHeightSheetBottomSheetDialogFragment fragment, CoordinatorLayout.LayoutParams layoutParams) {
        fragment.syncHeightOnStart(layoutParams);
    }

    /** The resetHeight post's body (see syncHeightOnReset). */
    public static void applyResetHeight(PeekHeightSheetBottomSheetDialogFragment fragment, CoordinatorLayout.LayoutParams layoutParams) {
        fragment.syncHeightOnReset(layoutParams);
    }

    /**
     * Does the same work as syncHeightOnStart, using the params that resetHeight switched to
     * WRAP_CONTENT.
     */
    private void syncHeightOnReset(CoordinatorLayout.LayoutParams layoutParamsReset) {
        if (rootView != null) {
            behavior.setPeekHeight(
                    rootView.getMeasuredHeight()
            );
            layoutParamsReset.height = rootView.getMeasuredHeight();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirstShow = true;
    }

    @Override
    public void onStart() {
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (!isFirstShow) {
            dialog.getWindow().setWindowAnimations(R.style.outAnimation);
        }
        isFirstShow = false;
        super.onStart();

        // Finds the sheet container by the design_bottom_sheet id inside the dialog. If it is
        // missing, sizing and expansion are skipped but gravity is still set.
        bottomSheet = dialog.getDelegate().findViewById(com.appsflyer.R.id.design_bottom_sheet);
        dialog.show();
        FrameLayout bottomSheet = this.bottomSheet;
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
            // Clears the background of the view holding the root so only the content's own
            // background shows.
            if (rootView != null
                    && rootView.getParent() != null
            ) {
                ((View) rootView.getParent()).setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
            // For WRAP_CONTENT the height is not known until the root is
            // measured.
            if (getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
                //等待布局测量后再同步高度
                bottomSheet.post(() -> syncHeightOnStart(layoutParams));
            } else {
                // Default case: getHeight() is the display height in pixels, so a 2400 px tall
                // display gives a 2400 px sheet and peek.
                layoutParams.height = getHeight();
                behavior.setPeekHeight(getHeight());
            }
            // Expanded so the sheet opens fully instead of stopping at the peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Stored before super so code running during the superclass callback can already see the
        // root.
        rootView = view;
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Call after the content changes size: it lets the sheet wrap its content, requests a new
     * layout, then applies the newly measured height. It does nothing until both onStart and
     * onViewCreated have run.
     */
    public void resetHeight() {
        if (bottomSheet != null
                && rootView != null) {
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            CoordinatorLayout.LayoutParams layoutParamsReset = (CoordinatorLayout.LayoutParams) layoutParams;
            layoutParamsReset.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rootView.requestLayout();
            bottomSheet.post(() -> syncHeightOnReset(layoutParamsReset));
        }
    }

    @Override
    public int getTheme() {
        return R.style.base_dialog_anim_style;
    }
}
