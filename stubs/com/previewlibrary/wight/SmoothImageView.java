// Stand-in for ZoomPreviewPicture's SmoothImageView (com.previewlibrary, not served by Maven Central):
// the preview image that animates in from / out to its thumbnail. This stand-in does not animate: the
// next draw after a transform is started (transformStart = true) completes it and tells the
// transform listener. The fields transformStart and mStatus (private in the library) are open to the
// app, which sets them.
package com.previewlibrary.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SmoothImageView extends AppCompatImageView {

    public enum Status {
        STATE_NORMAL, STATE_IN, STATE_OUT, STATE_MOVE
    }

    public interface OnTransformListener {
        void onTransformCompleted(Status status);
    }

    /** Set to start the transform given by mStatus on the next draw. */
    public boolean transformStart;
    /** The transform's status. */
    public Status mStatus = Status.STATE_NORMAL;
    private OnTransformListener onTransformListener;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTransformListener(OnTransformListener listener) {
        this.onTransformListener = listener;
    }

    public void transformIn(OnTransformListener listener) {
        setOnTransformListener(listener);
        mStatus = Status.STATE_IN;
        transformStart = true;
        invalidate();
    }

    public void transformOut(OnTransformListener listener) {
        setOnTransformListener(listener);
        mStatus = Status.STATE_OUT;
        transformStart = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (transformStart) {
            transformStart = false;
            Status done = mStatus;
            mStatus = Status.STATE_NORMAL;
            if (onTransformListener != null) {
                onTransformListener.onTransformCompleted(done);
            }
        }
    }
}
