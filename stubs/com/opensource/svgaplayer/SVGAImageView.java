// Stand-in for the SVGA player's SVGAImageView (com.opensource.svgaplayer, not served by Maven Central).
// A renderer: this stand-in is a plain ImageView that holds an SVGADrawable and plays it as a timer
// (frames / fps per loop) on the main looper, reporting onStart, onRepeat and onFinished to the
// callback. The app's own widgets also call d(), the renamed clear (SvgaView overrides d() alone, so it
// stays apart from clear()), and the members parseCallback, frameWidth/frameHeight.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    /** True while an animation plays. */
    private boolean animating;
    /** Callback the app's widgets hand to the parser. */
    public SVGAParser.ParseCompletion parseCallback;

    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private SVGACallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable loopEnd;
    private int loopsPlayed;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAnimating() {
        return animating;
    }

    public int getLoops() {
        return loops;
    }

    /** Number of loops to play; 0 or less plays until stopped. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public SVGAParser.ParseCompletion getParseCallback() {
        return parseCallback;
    }

    public void setParseCallback(SVGAParser.ParseCompletion parseCallback) {
        this.parseCallback = parseCallback;
    }

    public int getFrameWidth() {
        return getWidth();
    }

    public int getFrameHeight() {
        return getHeight();
    }

    public SVGAVideoEntity getVideoItem() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? ((SVGADrawable) drawable).getVideoItem() : null;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem == null ? new SVGADynamicEntity() : dynamicItem);
        drawable.setCleared(clearsAfterStop);
        setImageDrawable(drawable);
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        cancelTimer();
        final SVGADrawable svga = (SVGADrawable) drawable;
        svga.setCleared(false);
        svga.setCurrentFrame(0);
        animating = true;
        loopsPlayed = 0;
        if (callback != null) {
            callback.onStart();
        }
        scheduleLoop(svga);
    }

    /**
     * Posts one delayed task per loop of durationMillis instead of stepping through frames: the
     * drawable stays on frame 0, jumps to the last frame when the loop ends, and onStep comes only
     * once, on finish. The library's SVGAImageView drives every frame with an animator and calls
     * onStep on each one.
     */
    private void scheduleLoop(final SVGADrawable svga) {
        loopEnd = new Runnable() {
            @Override
            public void run() {
                loopsPlayed++;
                svga.setCurrentFrame(Math.max(0, svga.getVideoItem().getFrames() - 1));
                if (loops > 0 && loopsPlayed >= loops) {
                    loopEnd = null;
                    animating = false;
                    if (clearsAfterStop) {
                        svga.setCleared(true);
                    }
                    if (callback != null) {
                        callback.onStep(svga.getCurrentFrame(), 1.0);
                        callback.onFinished();
                    }
                } else {
                    if (callback != null) {
                        callback.onRepeat();
                    }
                    svga.setCurrentFrame(0);
                    scheduleLoop(svga);
                }
            }
        };
        handler.postDelayed(loopEnd, svga.getVideoItem().durationMillis());
    }

    private void cancelTimer() {
        if (loopEnd != null) {
            handler.removeCallbacks(loopEnd);
            loopEnd = null;
        }
    }

    public void pauseAnimation() {
        stopAnimation(false);
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        cancelTimer();
        animating = false;
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).setCleared(clear);
        }
    }

    /** Stops the animation and drops its frames, leaving the view empty. */
    public void clear() {
        stopAnimation(true);
        setImageDrawable(null);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).setCurrentFrame(frame);
            ((SVGADrawable) drawable).setCleared(false);
        }
        // Play restarts from frame 0, because startAnimation resets the frame; the library's
        // stepToFrame resumes play from the given frame.
        if (andPlay) {
            startAnimation();
        }
    }

    /** Stops and removes the movie (renamed clear). */
    public void d() {
        stopAnimation(true);
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
        animating = false;
        if (clearsAfterDetached) {
            Drawable drawable = getDrawable();
            if (drawable instanceof SVGADrawable) {
                ((SVGADrawable) drawable).setCleared(true);
            }
        }
    }
}
