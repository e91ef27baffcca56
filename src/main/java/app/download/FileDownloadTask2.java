/*
 * Streams an HTTP response body into targetFile rather than memory, sending progress through the
 * task's handler after each chunk. On success it sends a GameDownloadSuccess report and posts a
 * completion runnable to the bundle service's handler. onSuccess casts this to
 * GameBundleManagerServiceImpl$GameDownloadTask, so subclasses must be that type.
 */
package app.download;

import android.os.Message;

import app.bundle.install.FileUtils;
import app.data.model.Version;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.bundle.game.serviceimpl.GameBundleManagerServiceImpl;
import com.galviza.bundle.game.serviceimpl.GameBundleManagerServiceImpl$GameDownloadTask;
import com.galviza.bundle.game.serviceimpl.OnDownloadSuccessRunnable;
import com.galviza.melnorix.bundle.game.api.GameBundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class FileDownloadTask2 extends HttpTask {
    public File targetFile;

    @Override
    public final byte[] readResponseBody(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream;
        inputStream = httpURLConnection.getInputStream();
        FileOutputStream fileOutputStream = null;
        if (inputStream == null) {
            return null;
        }
        // getContentLength returns -1 when the server sends no length.
        long contentLength = httpURLConnection.getContentLength();
        if (contentLength > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
        }
        try {
            fileOutputStream = new FileOutputStream(this.targetFile);
            try {
                byte[] buffer = new byte[4096];
                int i = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    // Cancelling stops the copy between chunks, and targetFile keeps whatever was
                    // already written.
                    if (read == -1 || this.cancelled) {
                        break;
                    }
                    i += read;
                    fileOutputStream.write(buffer, 0, read);
                    // Sends what 4 with the bytes so far and the total; an unknown or zero length
                    // is sent as total 1, so 8192 bytes of unknown size arrive as (8192, 1).
                    this.handler.sendMessage(Message.obtain(this.handler, 4, new Object[]{Integer.valueOf(i), Integer.valueOf((int) (contentLength <= 0 ? 1L : contentLength))}));
                }
            } finally {
                FileUtils.closeQuietly(inputStream);
            }
            fileOutputStream.flush();
            // The body lives in targetFile, so null is returned and execute carries that null in
            // its success message.
            return null;
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError while copying becomes an IOException, which execute reports as a
            // failure with code -1.
            System.gc();
            throw new IOException("File too large to fit into available memory");
        } finally {
            FileUtils.closeQuietly(fileOutputStream);
        }
    }

    @Override
    public final void onSuccess() {
        GameBundleManagerServiceImpl$GameDownloadTask task = (GameBundleManagerServiceImpl$GameDownloadTask) this;
        ReportBuilder builder = new ReportBuilder().eventName("GameDownloadSuccess").itemId(task.val$e);
        GameBundle bundle = task.val$f;
        Version version = bundle.version;
        // Version is sent as an empty string when the bundle has none, and extra2 is "update" only
        // for updates.
        builder.extra(version != null ? version.toVersionString() : "").extra1(bundle.gameName).extra2(task.val$g ? "update" : "").send();
        // Completion work runs on the service's handler, not on this task's main-looper handler.
        GameBundleManagerServiceImpl.getHandler(task.this$0).post(new OnDownloadSuccessRunnable(task));
    }
}
