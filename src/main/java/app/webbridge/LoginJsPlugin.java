/*
 * Opens the app's login screen for a web page and later answers that page through
 * LoginResultReceiver. On login, execute drops any receiver left from an earlier call, opens the
 * login screen by UIBus URI, and stores the page's context in callback. When that context is
 * non-null, it also wraps it in callbackRef and registers a fresh receiver for the login-finish
 * local broadcast. The receiver reads both fields to decide whether to reply, so they must be set
 * before that broadcast arrives. Other actions go to LDJSPlugin.
 */
package app.webbridge;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.plugin.webcontainer.utils.PluginUtils;
import com.netease.tech.uibus.UIBusService;

import java.lang.ref.WeakReference;

import org.json.JSONException;

public final class LoginJsPlugin extends LDJSPlugin {

    public LDJSCallbackContext callback;
    /**
     * LoginResultReceiver replies only while this still holds a context. It is cleared on each
     * login call, so a null context leaves no stale reference from an earlier page.
     */
    public WeakReference<LDJSCallbackContext> callbackRef;

    // 登录结果接受处理
    public LoginResultReceiver loginReceiver;

    @Override
    public final boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        if ("login".equals(action)) {
            callback = callbackContext;

            // Unregistering first keeps at most one receiver per plugin; errors from a receiver
            // already unregistered are swallowed.
            if (loginReceiver != null) {
                try {
                    Context context = BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext();
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(loginReceiver);
                } catch (Exception e) {
                }
                loginReceiver = null;
            }

            UIBusService uiBusService = (UIBusService) PluginUtils.getService(UIBusService.class.getName());
            if (uiBusService != null) {
                String scheme = "melnorix://melnorix/login_func/LoginActivity?from=web";
                uiBusService.openUri(scheme, null);
            }
            callbackRef = null;
            if (callbackContext != null) {
                callbackRef = new WeakReference<>(callbackContext);
                loginReceiver = new LoginResultReceiver(this);
                Context context = BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext();
                LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, new IntentFilter("com.africa.news.ACTION_LOGIN_FINISH"));
            }
            return true;
        } else {
            return super.execute(action, params, callbackContext);
        }
    }
}
