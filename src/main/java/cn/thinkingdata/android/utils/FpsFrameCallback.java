/*
 * Turns the gap between FpsState.lastFrameTime and the current frame time into a frame rate stored
 * in FpsState.fps under FpsState.lock, with 60 as the fallback.
 */
package cn.thinkingdata.android.utils;

import android.view.Choreographer;

public final class FpsFrameCallback implements Choreographer.FrameCallback {
    public FpsFrameCallback() {
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        synchronized (FpsState.lock) {
            long last = FpsState.lastFrameTime;
            if (frameTimeNanos > last) {
                long costNanos = frameTimeNanos - last;
                try {
                    // Example: a 20 ms gap gives 50; a 10 ms gap gives 100, which is above 70, so
                    // 60 is stored.
                    long fps = 1_000_000_000L / costNanos;
                    if (fps > 70L) {
                        FpsState.fps = 60;
                    } else {
                        FpsState.fps = (int) fps;
                    }
                    return;
                } catch (Exception e) {

                }
            }
            FpsState.fps = 60;
        }
    }
}
