/*
 * Handles the response side of an HTTP download on the calling thread and reports the outcome to
 * subclasses through a CallbackHandler bound to the main looper. handleResponse reads the status
 * code, picks success or failure, and calls readResponse, which buffers the body in memory and
 * posts a progress message for each chunk read. Every result travels as a Message, so onProgress,
 * onSuccess and onFailure run on the main thread. The volatile cancelled flag, set on that thread,
 * is polled here between steps to stop work and suppress delivery.
 */
package framework;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.measurement.f0_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Receives the result of an HTTP download; callbacks are delivered on the main thread.
 */
public abstract class DownloadCallback {
    /**
     * Created in the constructor, so each callback owns exactly one handler on the main looper.
     */
    public final CallbackHandler handler;
    /**
     * Written on the main thread by the cancel message and read by the download thread, hence
     * volatile.
     */
    public volatile boolean cancelled;

    public DownloadCallback() {
        this.handler = new CallbackHandler(this, Looper.getMainLooper());
    }

    public abstract void onSuccess(byte[] response);

    public abstract void onFailure(Throwable error);

    public void onProgress(int progress, int total) {
    }

    /**
     * Called after the download has been cancelled, override to handle in your own code
     */
    public void onStart() {
    }

    /**
     * Blocks on network I/O; results reach the callback only through handler messages, never by
     * direct calls.
     */
    public final void handleResponse(HttpURLConnection connection) {
        // Cancellation is checked before and after each blocking step; a cancelled call returns
        // without posting any message.
        if (cancelled) {
            return;
        }
        try {
            int httpCode = connection.getResponseCode();
            if (cancelled) {
                return;
            }
            // Any status from 300 up, e.g. 404, is reported as a failure carrying
            // RuntimeException("httpCode=404"); lower codes count as success.
            if (httpCode >= 300) {
                Object[] responseData = new Object[]{httpCode, connection.getHeaderFields(), new RuntimeException("httpCode=" + httpCode)};
                Message message = Message.obtain(handler, CallbackHandler.FAILURE_MESSAGE, responseData);
                handler.sendMessage(message);
            } else {
                byte[] responseBody = readResponse(connection);
                if (cancelled) {
                    return;
                }

                Object[] responseData = new Object[]{httpCode, connection.getHeaderFields(), responseBody};
                Message message = Message.obtain(handler, CallbackHandler.SUCCESS_MESSAGE, responseData);
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            // I/O errors from the connection, and the IOException that readResponse throws on
            // running out of memory, end up here and are reported with status -1.
            e.printStackTrace();

            Object[] responseData = new Object[]{-1, connection.getHeaderFields(), e};
            Message message = Message.obtain(handler, CallbackHandler.FAILURE_MESSAGE, responseData);
            handler.sendMessage(message);
        }
    }

    public byte[] readResponse(HttpURLConnection conn) throws IOException {
        byte[] result = null;
        InputStream is = conn.getInputStream();
        // A null stream leaves result null, so onSuccess would receive null.
        if (is != null) {
            long length = conn.getContentLength();
            if (length > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
            }
            // An unknown length (getContentLength gives -1) or zero starts the buffer at 4096
            // bytes; a known length, e.g. 10000, presizes it exactly.
            int initialSize = length <= 0 ? 4096 : (int) length;
            ByteArrayOutputStream buffer = null;
            try {
                buffer = new ByteArrayOutputStream(initialSize);
                try {
                    int l = 0;
                    int downloadLength = 0;
                    byte[] tmp = new byte[4096];
                    while ((l = is.read(tmp)) != -1) {
                        // On cancellation the loop stops and the partial buffer is still returned,
                        // but handleResponse discards it because it rechecks the flag.
                        if (cancelled) {
                            break;
                        }
                        downloadLength += l;
                        buffer.write(tmp, 0, l);
                        // For length 10000 and full 4096-byte reads this posts {4096,10000},
                        // {8192,10000} and {10000,10000}; an unknown length reports a total of 1.
                        Object[] response = new Object[]{downloadLength, (int)(length <= 0 ? 1 : length)}; // callback get gross size params : downloadLength & filesize
                        Message message = Message.obtain(handler, CallbackHandler.PROGRESS_MESSAGE, response);
                        handler.sendMessage(message);
                    }
                } finally {
                    f0_2.h(is);
                }
                buffer.flush();
                result = buffer.toByteArray();
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError while growing the buffer becomes an IOException, so
                // handleResponse reports it as a failure.
                System.gc();
                throw new IOException("File too large to fit into available memory");
            } finally {
                f0_2.h(buffer);
            }
        }
        return result;
    }
}
