package com.galviza.audiolive.common.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.refresh.c;
import app.refresh.d_2;
import app.refresh.e;

import com.soldaren.melnorix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import d9.b_2;

/**
 * Loading header with a bobbing image. The animator is built in d, started in a, and cancelled and
 * dropped in c.
 */
public class CustomImageRefreshHeader extends SimpleComponent implements c {
    public ObjectAnimator animator;
    public final ImageView imageView;

    public CustomImageRefreshHeader(Context context) {
        super(context, null, 0);
        this.b = b_2.d;
        this.setMinimumHeight(h9.b_2.c(100.0F));
        imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                h9.b_2.c(56.0F),
                h9.b_2.c(56.0F)
        );
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.ic_default_loading_image);
        addView(imageView);
    }

    @Override
    public final void a(@NonNull SmartRefreshLayout refreshLayout, int oldState, int newState) {
        super.a(refreshLayout, oldState, newState);
        // Null until d has run, and again after c, so state changes at those times start nothing.
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public final int c(@NonNull e refreshLayout, boolean success) {
        // Cancel is required because the repeat count is infinite. Clearing the field keeps a
        // later a call from restarting it before d builds a new one.
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
        return super.c(refreshLayout, success);
    }

    @Override
    public final void d(@NonNull d_2 kernel, int height, int maxDragHeight) {
        super.d(kernel, height, maxDragHeight);
        if (imageView != null) {
            // Moves the image 50 px up and back, 200 ms each way, until cancelled.
            animator = ObjectAnimator.ofFloat(imageView, "translationY", 0, -50);
            animator.setDuration(200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
    }
}
