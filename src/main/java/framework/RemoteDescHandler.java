package framework;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spark.apkplug.service.AsyncEventListener;

// Handles the download of the remote bundle list (JSON).
// When the framework is initialized but boot is not completed: stores it as pendingInfo.
// Otherwise: hands the JSON array to processRemoteBundles.
public final class RemoteDescHandler extends DownloadCallback {
    public final BundleManagerImpl manager;
    public final AsyncEventListener listener;
    public String charset = "utf-8";

    public RemoteDescHandler(BundleManagerImpl bundleManagerImpl, AsyncEventListener asyncEventListener) {
        this.manager = bundleManagerImpl;
        this.listener = asyncEventListener;
    }

    @Override
    public final void onFailure(Throwable th) {
        // Bundle descriptions could not be fetched or parsed: report -4.
        PluginLogger.logDebug("remote desc error ");
        if (this.listener != null) {
            this.listener.onFinish(-4);
        }
    }

    @Override
    public final void onSuccess(byte[] response) {
        // Decodes the response and parses it; only a JSON array is processed.
        try {
            String utf8 = new String(response, this.charset);
            try {
                String fullString = utf8.trim();
                if (fullString.startsWith("[")) {
                    handleRemoteArray(new JSONArray(fullString));
                    return;
                }
                new JSONObject(fullString);
                onFailure(new JSONException("remote desc is not an array"));
            } catch (JSONException e) {
                onFailure(e);
            } catch (RuntimeException e2) {
                onFailure(e2);
            }
        } catch (UnsupportedEncodingException e3) {
            e3.printStackTrace();
            onFailure(e3);
        }
    }

    // Defers the array while the framework is initialized but boot is not completed;
    // otherwise processes it right away.
    public final void handleRemoteArray(JSONArray jSONArray) {
        PluginLogger.logDebug("remote desc OK ");
        if (this.manager.initialized && !this.manager.bootCompleted) {
            this.manager.pendingInfo = jSONArray;
            this.manager.eventListener = this.listener;
            return;
        }
        this.manager.pendingInfo = null;
        BundleManagerImpl.handleRemoteBundleInfo(this.manager, jSONArray, this.listener);
    }
}
