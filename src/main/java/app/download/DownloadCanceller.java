/*
 * Adapts a game download task to Cancelable by queueing a cancel message on that task's own
 * response handler.
 */
package app.download;

import android.os.Message;

import com.galviza.bundle.game.serviceimpl.GameBundleManagerServiceImpl$GameDownloadTask;

import org.spark.apkplug.service.Cancelable;

public final class DownloadCanceller implements Cancelable {
    public GameBundleManagerServiceImpl$GameDownloadTask task;

    // org.spark.apkplug.service.Cancelable
    @Override // org.spark.apkplug.service.Cancelable
    public final void cancel() {
        HttpTask httpTask = this.task;
        // What 6 is the cancel code; ResponseHandler sets the cancelled flag and calls onCancelled
        // on the main looper, so cancel may be called from any thread.
        Message message = Message.obtain(httpTask.handler, 6, null);
        HttpTask.ResponseHandler handler = httpTask.handler;
        handler.sendMessage(message);
    }
}
