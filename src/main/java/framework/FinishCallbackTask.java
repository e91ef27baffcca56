/*
 * Wraps a listener and a result code so that the listener's onFinish can be posted to a handler,
 * as InstallTask does.
 */
package framework;

import org.spark.apkplug.service.AsyncEventListener;

public final class FinishCallbackTask implements Runnable {
    public final AsyncEventListener listener;
    public final int resultCode;

    public FinishCallbackTask(AsyncEventListener asyncEventListener, int i) {
        this.listener = asyncEventListener;
        this.resultCode = i;
    }

    @Override
    public final void run() {
        // With a null listener the task does nothing.
        if (this.listener != null) {
            this.listener.onFinish(this.resultCode);
        }
    }
}
