/*
 * Routes URIs to the plugin's web pages. openUri first sends URLs carrying "useSystemBrowser=true"
 * to the system browser. It then starts a plugin web view activity for http or file: URLs, copying
 * query parameters into the intent's extras. The tab, dialog or plain activity is picked from
 * "actSource" and "isDialog". The static SCHEME may be changed by BundleContextFactory from the
 * manifest or, when the manifest gives none, by a caller's bundle, and isMyScheme matches against
 * it.
 */
package com.netease.plugin.webcontainer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.plugin.webcontainer.activities.DialogWebViewActivity;
import com.netease.plugin.webcontainer.activities.WebViewActivity;
import com.netease.plugin.webcontainer.utils.PluginUtils;
import com.netease.plugin.webcontainer.utils.Tools;
import com.netease.tech.uibus.UIRouter;

import java.util.Locale;
import java.util.Map;

import org.spark.apkplug.service.StartActivityService;

public class WebContainerUIRouter implements UIRouter {
    /** Web pages with a tab bar (actSource "act" / "dialog"), used when the build holds them. */
    static final String TAB_WEB_ACTIVITY = "com.galviza.audiolive.common.activity.TabWebViewActivity";
    static final String TAB_DIALOG_WEB_ACTIVITY = "com.galviza.audiolive.common.activity.TabDialogWebViewActivity";


    public final static String START_BY_URI_LOGIN = "login";
    public final static String START_BY_URI_SHARE = "share";
    String PLUGIN_ID = "com.netease.plugin.webcontainer";
    /**
     * Static and mutable: replaced by BundleContextFactory.loadCustomScheme or by openUri when a
     * bundle carries "customScheme".
     */
    public static String SCHEME = "melnorix";
    String SYSTEM_BROWSER = "useSystemBrowser=true";

    public static boolean isMyScheme(Uri uri) {
        String scheme = uri.getScheme();
        String DEF_SCHEME = "melnorix";

        // Matches the current SCHEME exactly, or any scheme starting with the default prefix, so
        // "melnorix2" matches even after SCHEME changes; a null scheme fails both tests and
        // returns false.
        if (SCHEME.equals(scheme) || (!TextUtils.isEmpty(scheme) && scheme.startsWith(DEF_SCHEME))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean openUri(String url, Bundle bundle) {
        // Refuses every URI while a UI exerciser drives the device.
        if (ActivityManager.isUserAMonkey()) {
            return false;
        }

        if (url != null && url.contains(SYSTEM_BROWSER)) {
            // The browser is started from the application context rather than an activity, which
            // is why FLAG_ACTIVITY_NEW_TASK is set.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                Context context = BundleContextFactory.getInstance().getBundleContext().getAPKContext();
                context = context.getApplicationContext();
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener is cleared and true is returned even if starting the browser threw, so
            // the caller treats the URI as handled.
            BundleContextFactory.getInstance().setWebViewEventListener(null);
            return true;
        }

        StartActivityService startService = (StartActivityService) PluginUtils.getService(StartActivityService.class
                .getName());
        // Without the start-activity service no web URL is handled and the method returns false.
        if (startService != null) {
            // The lower-cased "http" prefix covers both http and https, while "file:" is matched
            // case-sensitively.
            if (url != null && (url.toLowerCase(Locale.US).startsWith("http") || url.startsWith("file:"))) {
                Intent intent = new Intent();
                intent.setClassName(PLUGIN_ID, WebViewActivity.class.getName());
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if (bundle == null) {
                    bundle = new Bundle();
                } else {
                    String customScheme = bundle.getString("customScheme");
                    // A scheme from the manifest wins; the caller's scheme is applied only when
                    // the manifest gave none.
                    if (!TextUtils.isEmpty(customScheme) && TextUtils.isEmpty(BundleContextFactory.getInstance().getCustomScheme())) {
                        SCHEME = customScheme;
                    }
                }
                Uri u = Uri.parse(url);
                Map params = (Map) Tools.parseParams(u);
                // True only when the query value is exactly "1"; an absent or other value gives
                // false.
                bundle.putBoolean("useTitle", "1".equals(params.get("useTitle")));
                if (BundleContextFactory.getInstance().getWebViewEventListener() != null) {
                    bundle.putBoolean("userAction", true);
                }
                // Missing query parameters are stored as null extras.
                bundle.putString("help_url", (String) params.get("help_url"));
                bundle.putString("right_img", (String) params.get("right_img"));
                bundle.putString("right_url", (String) params.get("right_url"));
                // Set after the caller's bundle is merged, so this always replaces any "url" the
                // caller supplied.
                bundle.putString("url", url);
                intent.putExtras(bundle);

                String isDialog = (String) params.get("isDialog");

                String actSource = bundle.getString("actSource");
                if (TextUtils.equals(actSource, "act")) {
                    try {
                        // The tabbed page is optional in a build: without it the plain page opens.
                        PluginUtils.startPluginActivity(Class.forName(TAB_WEB_ACTIVITY), intent);
                    } catch (ClassNotFoundException e) {
                        // Falls back to the plain web view activity when the tab class is absent
                        // from the build.
                        PluginUtils.startPluginActivity(WebViewActivity.class, intent);
                    }
                } else if (TextUtils.equals(actSource, "dialog")) {
                    try {
                        PluginUtils.startPluginActivity(Class.forName(TAB_DIALOG_WEB_ACTIVITY), intent);
                    } catch (ClassNotFoundException e) {
                        PluginUtils.startPluginActivity(DialogWebViewActivity.class, intent);
                    }
                } else {
                    // Any non-empty isDialog value picks the dialog activity; for example
                    // "isDialog=0" still opens a dialog.
                    PluginUtils.startPluginActivity(!TextUtils.isEmpty(isDialog) ? DialogWebViewActivity.class : WebViewActivity.class, intent);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean verifyUri(Uri uri) {
        if (uri != null && uri.getScheme() != null) {
            // Accepts schemes starting with http, www or file after lower-casing. A www scheme
            // passes here, but openUri(String) then returns false for it because that method
            // checks only the http and file: prefixes.
            return uri.getScheme().toLowerCase(Locale.US).startsWith("http")
                    || uri.getScheme().toLowerCase(Locale.US).startsWith("www") || uri.getScheme()
                    .toLowerCase(Locale.US).startsWith("file");
        }
        return false;
    }

    // 如果uri在处理的范围内，返回true
    @Override
    public boolean openUri(Uri uri, Bundle bundle) {
        if (verifyUri(uri)) {
            return openUri(uri.toString(), bundle);
        }
        return false;
    }
}
