/*
 * Floating room card that shows a room's name and cover and spins an image while it is visible.
 * The three child views are public fields assigned from outside. Both setRoomInfo and the
 * visibility callback read them, so they must be set before either runs.
 */
package com.galviza.func.lantaren.floatroom;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galviza.func.lantaren.data.RoomInfo;

import app.util2.ImageLoader;

public class FloatRoomView extends FrameLayout {

    public ObjectAnimator rotateAnimator;
    public ImageView spinImage;
    public TextView titleText;
    public ImageView coverImage;

    public FloatRoomView(@NonNull Context context) {
        super(context);
    }

    /**
     * The animator is built on first show and then reused: it turns spinImage to 360 degrees over
     * 5000 ms, linearly, repeating forever.
     */
    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if(visibility == View.VISIBLE) {
            if(rotateAnimator == null) {
                rotateAnimator = ObjectAnimator.ofFloat(spinImage, "rotation", 360);
                rotateAnimator.setDuration(5*1000);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            }
            // start() runs on every show, also after a pause, so the turn begins again instead of
            // resuming where it stopped.
            rotateAnimator.start();
        }else {
            if(rotateAnimator != null) {
                // Any state other than VISIBLE pauses the animator rather than cancelling it. A
                // null animator means the view was never shown, so there is nothing to pause.
                rotateAnimator.pause();
            }
        }
    }

    /**
     * roomInfo must be non-null, and titleText and coverImage must already be assigned. The cover
     * string is handed to ImageLoader unchanged.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        titleText.setText(roomInfo.getRoomName());
        ImageLoader.loadImage(coverImage, roomInfo.getRoomCover());
    }
}
