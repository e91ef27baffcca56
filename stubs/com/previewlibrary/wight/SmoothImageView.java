// Stand-in for ZoomPreviewPicture's SmoothImageView (com.previewlibrary, not served by Maven Central):
// the preview image that animates in from / out to its thumbnail. This stand-in does not animate: the
// next draw after a transform is started (j = true) completes it and tells the transform listener.
// j and c are the short renamed fields (transform started, status) that the app sets.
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

    /** Set to start the transform given by c on the next draw. */
    public boolean j;
    /** The transform's status. */
    public Status c = Status.STATE_NORMAL;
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
        c = Status.STATE_IN;
        j = true;
        invalidate();
    }

    public void transformOut(OnTransformListener listener) {
        setOnTransformListener(listener);
        c = Status.STATE_OUT;
        j = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (j) {
            j = false;
            Status done = c;
            c = Status.STATE_NORMAL;
            if (onTransformListener != null) {
                onTransformListener.onTransformCompleted(done);
            }
        }
    }
}
