/*
 * Answers a pending login call once the login-finish local broadcast arrives. On the first
 * delivery it unregisters itself. Then, if the owning plugin still holds both a live callbackRef
 * and a callback, it sends a JSON object with result ok and the current token, and clears callback
 * so the page is answered once. The broadcast's extras are not read: what the page gets depends
 * only on the token held by UserInfoService at that moment.
 */
package app.webbridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galviza.audiolive.common.user.UserInfoService;

import org.json.JSONObject;


public final class LoginResultReceiver extends BroadcastReceiver {

    public boolean received;
    public final LoginJsPlugin plugin;

    public LoginResultReceiver(LoginJsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // received stops a second delivery that arrives before unregistering takes effect.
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
        if (plugin.callbackRef != null && plugin.callbackRef.get() != null && plugin.callback != null) {
            String result = UserInfoService.INSTANCE.getToken();
            JSONObject obj = new JSONObject();
            try {
                if (!TextUtils.isEmpty("ok")) {
                    obj.put("result", "ok");
                }
                // The token key is left out when getToken returns an empty value, so the page sees
                // only result ok and must check for the token itself.
                if (!TextUtils.isEmpty(result)) {
                    obj.put("token", result);
                }
                plugin.callback.success(obj);
                plugin.callback = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
