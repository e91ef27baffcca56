/*
 * Touch listener for a SlideInPopup. When the finger lifts or the gesture is cancelled it hides
 * the popup or springs it back. The event always goes on to the popup's gesture detector.
 */
package com.galviza.audiolive.common.helper;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.galviza.audiolive.common.dialog.MultiTargetAnimator;

import app.util2.ViewUtilsKt;

public final class DragTouchListener implements View.OnTouchListener{

    public final SlideInPopup dragHelper;

    public DragTouchListener(SlideInPopup dragHelper) {
        this.dragHelper = dragHelper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            // 手指抬起时处理吸附逻辑
            if (Math.abs(dragHelper.getRootView()== null?0:dragHelper.getRootView().getTranslationY()) > ViewUtilsKt.dpToPx(16)) {// 超过阈值隐藏
                dragHelper.hide(100);
            } else {// 回弹
                // Animates translationY from the current offset back to 0 over 100 ms, and
                // registers the animator as the helper's current one.
                ValueAnimator animator = ValueAnimator.ofFloat(
                        dragHelper.getRootView() == null?0:dragHelper.getRootView().getTranslationY(),
                        0
                );
                animator.setDuration(100);
                animator.addUpdateListener(new MultiTargetAnimator(dragHelper, 1));
                dragHelper.setCurrentAnimator(animator);
                animator.start();
            }
        }
        return dragHelper.getGestureDetector().onTouchEvent(event);
    }
}
