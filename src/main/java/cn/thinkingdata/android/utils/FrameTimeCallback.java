/*
 * First of two chained frame callbacks: it saves this frame's time in FpsState.lastFrameTime and
 * requests the following frame, where the held FpsFrameCallback measures the gap.
 */
package cn.thinkingdata.android.utils;

import android.view.Choreographer;

public final class FrameTimeCallback implements Choreographer.FrameCallback {
    public final FpsFrameCallback fpsCallback;

    public FrameTimeCallback(FpsFrameCallback fpsCallback) {
        this.fpsCallback = fpsCallback;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        synchronized (FpsState.lock) {
            FpsState.lastFrameTime = frameTimeNanos;
            Choreographer.getInstance().postFrameCallback(fpsCallback);
        }
    }
}
