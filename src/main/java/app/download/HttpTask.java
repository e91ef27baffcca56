/*
 * Runs one HTTP exchange on the calling thread and turns its outcome into messages handled on the
 * main looper, where subclasses receive onSuccess, onFailure, onProgress or onCancelled. execute
 * checks the status, delegates the body to readResponseBody and queues what 0 on success or what 1
 * on failure. readResponseBody may queue what 4 progress updates, and what 6 cancels. The volatile
 * cancelled flag is checked on both threads, so a cancel handled before a queued result drops that
 * result.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

public abstract class HttpTask {
    /**
     * A failure code of -1 (DEFAULT_VALUE - 1) marks an exception rather than an HTTP status.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Volatile because the main looper writes it and the thread running execute reads it.
     */
    public volatile boolean cancelled;
    public final ResponseHandler handler;

    public abstract void onCancelled();

    public abstract void onFailure(Throwable throwable);

    public abstract void onProgress(int current, int total);

    public abstract void onSuccess();

    public abstract byte[] readResponseBody(HttpURLConnection httpURLConnection) throws IOException;

    public HttpTask() {
        // Binding to the main looper means every callback runs on the main thread, whatever thread
        // builds or executes the task.
        this.handler = new ResponseHandler(Looper.getMainLooper());
    }

    public final void execute(HttpURLConnection httpURLConnection) {
        // A task cancelled before it starts sends no message at all, so no callback fires.
        if (!this.cancelled) {
            try {
                int responseCode = httpURLConnection.getResponseCode();
                if (this.cancelled) {
                    return;
                }
                // Any status of 300 or more, redirects included, is a failure carrying the code,
                // the headers and a RuntimeException such as httpCode=404.
                if (responseCode >= 300) {
                    this.handler.sendMessage(Message.obtain(this.handler, 1, new Object[]{Integer.valueOf(responseCode), httpURLConnection.getHeaderFields(), new RuntimeException("httpCode=" + responseCode)}));
                    return;
                }
                byte[] readResponseBody = readResponseBody(httpURLConnection);
                if (this.cancelled) {
                    return;
                }
                this.handler.sendMessage(Message.obtain(this.handler, 0, new Object[]{Integer.valueOf(responseCode), httpURLConnection.getHeaderFields(), readResponseBody}));
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions from the connection or from readResponseBody are reported with code
                // -1.
                this.handler.sendMessage(Message.obtain(this.handler, 1, new Object[]{Integer.valueOf(DEFAULT_VALUE - 1), httpURLConnection.getHeaderFields(), e}));
            }
        }
    }

    public final class ResponseHandler extends Handler {
        public ResponseHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            int what = message.what;
            if (what != 0) {
                if (what == 1) {
                    Object[] params = (Object[]) message.obj;
                    // Failure messages with too few parameters are logged and dropped.
                    if (params == null || params.length < 3) {
                        Log.e("nc.a", "FAILURE_MESSAGE didn't got enough params");
                        return;
                    } else if (HttpTask.this.cancelled) {
                        return;
                    } else {
                        HttpTask task = HttpTask.this;
                        Integer.valueOf(((Integer) params[0]).intValue());
                        Map headers = (Map) params[1];
                        // Only the Throwable is handed to onFailure; the code and headers stay in
                        // the message.
                        task.onFailure((Throwable) params[2]);
                        return;
                    }
                } else if (what == 4) {
                    Object[] params = (Object[]) message.obj;
                    if (params == null || params.length < 2) {
                        Log.e("nc.a", "PROGRESS_MESSAGE didn't got enough params");
                        return;
                    }
                    // Exceptions thrown by onProgress are printed and swallowed, so one bad update
                    // cannot crash the main looper.
                    try {
                        if (HttpTask.this.cancelled) {
                            return;
                        }
                        HttpTask.this.onProgress(((Integer) params[0]).intValue(), ((Integer) params[1]).intValue());
                        return;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (what != 6) {
                    return;
                } else {
                    // Messages are handled in queue order, so setting the flag here stops any
                    // later success, failure or progress message from reaching a callback.
                    HttpTask.this.cancelled = true;
                    HttpTask.this.onCancelled();
                    return;
                }
            }
            // Success is what 0; malformed success messages are logged, and cancelled tasks get no
            // callback.
            Object[] params = (Object[]) message.obj;
            if (params == null || params.length < 3) {
                Log.e("nc.a", "SUCCESS_MESSAGE didn't got enough params");
            } else if (HttpTask.this.cancelled) {
            } else {
                HttpTask task = HttpTask.this;
                Integer.valueOf(((Integer) params[0]).intValue());
                Map headers = (Map) params[1];
                byte[] body = (byte[]) params[2];
                // onSuccess gets no arguments, so a subclass must keep its result itself, as
                // FileDownloadTask2 does with targetFile.
                task.onSuccess();
            }
        }
    }
}
