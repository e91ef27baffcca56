/*
 * Turns messages posted from a download thread into calls on a DownloadCallback, running them on
 * the thread of the Looper it was built with, which is the main looper when DownloadCallback
 * creates it. Each message's what selects the callback method, and its obj carries an Object array
 * of arguments. The callback's cancelled flag is set here by the cancel message, and once set it
 * suppresses every later progress, success and failure delivery.
 */
package framework;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class CallbackHandler extends Handler {
    /**
     * The success and failure payload is {httpCode, headers, body or Throwable}; only index 2 is
     * passed on, but a length of 3 is required.
     */
    protected static final int SUCCESS_MESSAGE = 0;
    protected static final int FAILURE_MESSAGE = 1;
    protected static final int PROGRESS_MESSAGE = 4;
    protected static final int CANCEL_MESSAGE = 6;

    public final DownloadCallback callback;

    /**
     * Dispatches messages of the given callback on the thread of the given Looper.
     */
    public CallbackHandler(DownloadCallback throttleImageCallback, Looper looper) {
        super(looper);
        this.callback = throttleImageCallback;
    }

    @Override
    public final void handleMessage(Message msg) {
        Object[] response;
        switch (msg.what) {
            case PROGRESS_MESSAGE:
                // The progress payload is {bytes so far, total}, unboxed as ints, e.g. {8192,
                // 10000}.
                response = (Object[]) msg.obj;
                if (response == null || response.length < 2) {
                    PluginLogger.logError("PROGRESS_MESSAGE didn't got enough params");
                } else {
                    // A Throwable from the subclass's onProgress is caught and logged only when
                    // PluginLogger.enabled is set, so a failing progress callback never stops
                    // message dispatch.
                    try {
                        if (!callback.cancelled) {
                            callback.onProgress((int) response[0], (int) response[1]);
                        }
                    } catch (Throwable error) {
                        if (PluginLogger.enabled) {
                            LogLevel level = LogLevel.INFO;
                            Log.e("SPARK", PluginLogger.buildLogMessage("custom onProgress contains an error", error), error);
                        }
                    }
                }
                break;
            case CANCEL_MESSAGE:
                // The flag is set on the dispatch thread, so messages queued ahead of this one are
                // still delivered and later ones are dropped by the checks below; the download
                // thread also sees the volatile flag and stops reading.
                callback.cancelled = true;
                callback.onStart();
                break;
            case SUCCESS_MESSAGE:
                response = (Object[]) msg.obj;
                if (response == null || response.length < 3) {
                    PluginLogger.logError("SUCCESS_MESSAGE didn't got enough params");
                } else {
                    if (!callback.cancelled) {
                        callback.onSuccess((byte[]) response[2]);
                    }
                }
                break;
            case FAILURE_MESSAGE:
                response = (Object[]) msg.obj;
                if (response == null || response.length < 3) {
                    PluginLogger.logError("FAILURE_MESSAGE didn't got enough params");
                } else {
                    if (!callback.cancelled) {
                        callback.onFailure((Throwable) response[2]);
                    }
                }
                break;
        }
    }
}
