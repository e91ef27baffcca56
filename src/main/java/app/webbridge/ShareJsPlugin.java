/*
 * Starts a share for a web page and reports its result through ShareResultReceiver. On share,
 * execute unregisters any earlier receiver and stores the page's context in callback. When that
 * context is non-null, it registers a new receiver for the share local broadcast. It then opens
 * the common transparent screen through RouteNavigator with event share and the page's text. The
 * receiver reads callback when the result arrives, and actions other than share go to LDJSPlugin.
 */
package app.webbridge;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.plugin.webcontainer.BundleContextFactory;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;

import org.json.JSONException;

import router.RouteNavigator;

public final class ShareJsPlugin extends LDJSPlugin {
    public LDJSCallbackContext callback;

    // 分享结果接受处理
    public ShareResultReceiver shareReceiver;

    @Override
    public final boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        if ("share".equals(action)) {
            // Unregistering first keeps at most one receiver per plugin, so an earlier share's
            // receiver cannot answer the new call.
            if (shareReceiver != null) {
                try {
                    Context context = BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext();
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(shareReceiver);
                } catch (Exception e) {
                }
                shareReceiver = null;
            }
            // callback is set even when the new context is null, which clears any context held
            // from an earlier share.
            callback = callbackContext;
            if (callbackContext != null) {
                this.shareReceiver = new ShareResultReceiver(this);
                Context context = BundleContextFactory.getInstance().getBundleContext().getAPKContext().getApplicationContext();
                LocalBroadcastManager.getInstance(context).registerReceiver(shareReceiver, new IntentFilter("com.africa.news.ACTION_SHARE"));
            }
            String iamgeUrl = (String) params.jsonParamForkey("imageUrl");
            String shareUrl = (String) params.jsonParamForkey("linkUrl");
            String title = (String) params.jsonParamForkey("text");
            String shareTitle = (String) params.jsonParamForkey("quote");
            String shareDesc = (String) params.jsonParamForkey("hashtag");
            String type = (String) params.jsonParamForkey("type");

            try {
                // A navigation error is only logged: the receiver stays registered and the page
                // gets no error reply.
                RouteNavigator.getInstance().build("/common/TransparentActivity")
                        .withString("event", "share")
                        .withString("text", title)
                        .navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return super.execute(action, params, callbackContext);
        }
    }
}
