package com.galviza.audiolive.common.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;


import com.soldaren.melnorix.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Loading header with a bobbing image. The animator is built in onInitialized, started in onStartAnimator, and
 * cancelled and dropped in onFinish.
 */
public class CustomImageRefreshHeader extends SimpleComponent implements RefreshHeader {
    public ObjectAnimator animator;
    public final ImageView imageView;

    public CustomImageRefreshHeader(Context context) {
        super(context, null, 0);
        this.mSpinnerStyle = SpinnerStyle.FixedFront;
        this.setMinimumHeight(SmartUtil.dp2px(100.0F));
        imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                SmartUtil.dp2px(56.0F),
                SmartUtil.dp2px(56.0F)
        );
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.ic_default_loading_image);
        addView(imageView);
    }

    @Override
    public final void onStartAnimator(@NonNull RefreshLayout refreshLayout, int oldState, int newState) {
        super.onStartAnimator(refreshLayout, oldState, newState);
        // Null until onInitialized has run, and again after onFinish, so state changes at those times start nothing.
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public final int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Cancel is required because the repeat count is infinite. Clearing the field keeps a
        // later onStartAnimator call from restarting it before onInitialized builds a new one.
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public final void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
        if (imageView != null) {
            // Moves the image 50 px up and back, 200 ms each way, until cancelled.
            animator = ObjectAnimator.ofFloat(imageView, "translationY", 0, -50);
            animator.setDuration(200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
    }
}
