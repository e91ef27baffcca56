/*
 * Cancels a download by posting the cancel message to the task's handler, so the flag is set on
 * that handler's thread rather than the caller's.
 */
package framework;

import android.os.Message;

import org.spark.apkplug.service.Cancelable;

public final class DownloadCanceller implements Cancelable {
    /**
     * Must be set before cancel is called.
     */
    public DownloadCallback task;

    @Override
    public final void cancel() {
        Message message = Message.obtain(task.handler, CallbackHandler.CANCEL_MESSAGE, null);
        task.handler.sendMessage(message);
    }
}
