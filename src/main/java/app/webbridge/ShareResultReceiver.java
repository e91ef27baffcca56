/*
 * Reports the outcome of a share back to the page. The first broadcast unregisters the receiver
 * and copies the result and packagename extras into a JSON object, leaving empty ones out, so the
 * object can be {}. If the plugin's callback is still set, it calls success with that object and
 * then clears it.
 */
package app.webbridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareResultReceiver extends BroadcastReceiver {

    public boolean received;
    public final ShareJsPlugin plugin;

    public ShareResultReceiver(ShareJsPlugin owner) {
        plugin = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // received stops a second broadcast from replying again before unregistering takes effect.
        if (received) {
            return;
        }
        received = true;
        if (context != null) {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String res = intent.getStringExtra("result");
        String packageName = intent.getStringExtra("packagename");

        JSONObject obj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(res)) {
                obj.put("result", res);
            }
            if (!TextUtils.isEmpty(packageName)) {
                // The key is renamed on the way out: the packagename extra is sent as packageName.
                obj.put("packageName", packageName);
            }
            if (plugin.callback != null) {
                plugin.callback.success(obj);
                plugin.callback = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
