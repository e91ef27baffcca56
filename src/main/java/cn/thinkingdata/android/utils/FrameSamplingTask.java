/*
 * Reposts itself to its handler every 500 ms and each time asks the Choreographer to run the held
 * FrameTimeCallback on the next frame, sampling frames about twice a second.
 */
package cn.thinkingdata.android.utils;

import android.os.Handler;
import android.view.Choreographer;

public final class FrameSamplingTask implements Runnable {
    public final Handler handler;
    public final FrameTimeCallback frameCallback;

    public FrameSamplingTask(Handler handler, FrameTimeCallback frameCallback) {
        this.handler = handler;
        this.frameCallback = frameCallback;
    }

    @Override
    public final void run() {
        this.handler.postDelayed(this, 500L);
        // 请求下一帧
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }
}
