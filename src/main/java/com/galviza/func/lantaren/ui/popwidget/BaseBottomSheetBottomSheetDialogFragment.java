/*
 * Base for bottom-sheet dialog fragments that sizes the sheet and opens it expanded each time the
 * fragment starts. onViewCreated stores the content view. onStart finds the sheet container,
 * clears the background of the content's parent, and sets the sheet and peek height from
 * getHeight(), or from the content's measured height after a post when getHeight() returns
 * WRAP_CONTENT. It then expands the sheet and pins the window to the bottom. resetHeight
 * re-measures the content and applies its height again.
 */
package com.galviza.func.lantaren.ui.popwidget;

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

/**
 * base fragment for BottomSheetDialogFragment which handles the sheet height and expanded state
 */
public class BaseBottomSheetBottomSheetDialogFragment extends BaseLogBottomSheetDialogFragment {

    /**
     * True from onCreate until the first onStart; every later onStart switches the window to the
     * outAnimation style.
     */
    private boolean isFirstShow = false;

    /**
     * behavior and bottomSheet are set in onStart and stay null until then; resetHeight returns
     * early while bottomSheet is null.
     */
    protected BottomSheetBehavior<FrameLayout> behavior;
    protected FrameLayout bottomSheet;
    /**
     * Content view stored in onViewCreated; its measured height drives the WRAP_CONTENT sizing and
     * resetHeight.
     */
    protected View rootView;


    /**
     * By default the full display height in pixels, so the sheet fills the screen; an override
     * returning WRAP_CONTENT selects sizing by the content's measured height.
     */
    public int getHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirstShow = true;
    }


    @Override
    public int getTheme() {
        return R.style.base_dialog_anim_style;
    }


    @Override
    public void onStart() {

        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Checked before isFirstShow is cleared, so the first start keeps the theme's animation
        // and only later starts change it.
        if (!isFirstShow) dialog.getWindow().setWindowAnimations(R.style.outAnimation);

        isFirstShow = false;
        super.onStart();

        bottomSheet = dialog.getDelegate().findViewById(com.appsflyer.R.id.design_bottom_sheet);

        dialog.show();

        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            bottomSheet.setLayoutParams(params);

            behavior = BottomSheetBehavior.from(bottomSheet);

            if (rootView != null && rootView.getParent() != null)
                ((View) rootView.getParent()).setBackground(new ColorDrawable(0));

            // WRAP_CONTENT is -2, which the default getHeight() never returns; the post waits
            // until the content has been measured, so getMeasuredHeight() has a value.
            if (getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
                bottomSheet.post(() -> {
                    applyHeightOnStart(params);
                });
            } else {
                // 设置高度
                params.height = getHeight();
                behavior.setPeekHeight(getHeight());
            }


            // 设置底部Sheet全屏展开
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // 窗口靠底部显示
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Sets the sheet height to WRAP_CONTENT and requests layout, then after a post copies the
     * content's new measured height into the peek height and the sheet height. It does nothing
     * before onStart has found the sheet or before onViewCreated has run.
     */
    public void resetHeight() {
        if (bottomSheet == null || rootView == null) return;
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootView.requestLayout();
        bottomSheet.post(() -> {
            applyHeightOnReset(params);
        });
    }

    /**
     * Runs from a post, after rootView has been measured; a null rootView leaves both heights
     * unchanged.
     */
    private void applyHeightOnStart(CoordinatorLayout.LayoutParams params) {
        if (rootView != null) {
            behavior.setPeekHeight(rootView.getMeasuredHeight());
            params.height = rootView.getMeasuredHeight();
        }
    }

    /**
     * Same steps as applyHeightOnStart, reached from resetHeight.
     */
    private void applyHeightOnReset(CoordinatorLayout.LayoutParams params) {
        if (rootView != null) {
            behavior.setPeekHeight(rootView.getMeasuredHeight());
            params.height = rootView.getMeasuredHeight();
        }
    }
}
