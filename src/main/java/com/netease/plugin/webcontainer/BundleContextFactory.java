/*
 * Holds the web container plugin's shared state as one process-wide instance: the bundle context,
 * looked-up host services, the JS plugin registry, the custom URI scheme and the current web view
 * event listener. setBundleContext must run first, as MyActivator does on start. It registers the
 * plugin's three services with the bundle context, fills the JS plugin registry with the built-in
 * "common" and "ui" handlers, and reads the custom scheme from the app manifest. Until then the
 * bundle context, JS plugin registry and UI bus getters return null.
 */
package com.netease.plugin.webcontainer;

import android.accounts.Account;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.netease.plugin.webcontainer.common.jsplugin.JSPluginWebViewTitleControl;
import com.netease.plugin.webcontainer.common.jsplugin.JsPluginCommon;
import com.netease.plugin.webcontainer.jsbridge.service.JSPluginService;
import com.netease.plugin.webcontainer.service.WebViewEventListener;
import com.netease.plugin.webcontainer.service.WebViewService;
import com.netease.plugin.webcontainer.service.WebViewWrapperService;
import com.netease.plugin.webcontainer.utils.PluginUtils;
import com.netease.tech.baseservice.AccountInfoService;
import com.netease.tech.baseservice.AppInfoService;
import com.netease.tech.uibus.UIBusService;

import org.osgi.framework.BundleContext;

public class BundleContextFactory {
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static BundleContextFactory instance = new BundleContextFactory();
    private BundleContext bundleContext;
    private JSPluginServiceImpl jSPluginServiceImpl;
    private AppInfoService appInfoService;
    private UIBusService uiBusService;
    /**
     * Filled on the first getAccountInfoService call that finds the service, then reused.
     */
    private AccountInfoService acccountInfoService;
    /**
     * Set only from the manifest by loadCustomScheme; WebContainerUIRouter lets a caller-supplied
     * scheme replace SCHEME only while this stays empty.
     */
    private String customScheme;
    /**
     * Shared with WebContainerUIRouter, which reads it to flag "userAction" and clears it after
     * handing a URL to the system browser.
     */
    private WebViewEventListener webViewEventListener;

    private BundleContextFactory() {

    }

    public static BundleContextFactory getInstance() {
        return instance;
    }

    public AccountInfoService getAccountInfoService() {
        // While the lookup keeps returning null, each call retries it instead of caching the null.
        if (acccountInfoService == null) {
            acccountInfoService = (AccountInfoService) PluginUtils.getService(AccountInfoService.class.getName());
        }
        return acccountInfoService;
    }

    public AppInfoService getAppInfoService() {
        // Also filled eagerly in setBundleContext; this lazy path covers calls made before that.
        if (appInfoService == null) {
            appInfoService = (AppInfoService) PluginUtils.getService(AppInfoService.class.getName());
        }
        return appInfoService;
    }

    public BundleContext getBundleContext() {
        return bundleContext;
    }

    public String getCustomScheme() {
        return customScheme;
    }

    public JSPluginServiceImpl getJSPluginServiceImpl() {
        return jSPluginServiceImpl;
    }

    /**
     * Not looked up lazily, so this stays null until setBundleContext has run.
     */
    public UIBusService getUIBusService() {
        return uiBusService;
    }

    public WebViewEventListener getWebViewEventListener() {
        return webViewEventListener;
    }

    private void loadCustomScheme(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_META_DATA is required here; without it metaData comes back null and no scheme is
            // read.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                if (applicationInfo.metaData.get("CUSTOM_SCHEME") != null) {
                    // toString is used because a meta-data value need not be a string, for example
                    // a number; the field keeps the value even when it is empty.
                    customScheme = applicationInfo.metaData.get("CUSTOM_SCHEME").toString();
                    // Only a non-empty value replaces the router's static SCHEME, so an empty
                    // entry keeps the default.
                    if (!TextUtils.isEmpty(customScheme)) {
                        WebContainerUIRouter.SCHEME = customScheme;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as the package not being found, is printed and ignored, leaving
            // customScheme null and SCHEME at its default.
            e.printStackTrace();
        }
    }

    public void setBundleContext(BundleContext bundleContext) {
        this.bundleContext = bundleContext;
        this.appInfoService = (AppInfoService) PluginUtils.getService(AppInfoService.class.getName());
        this.uiBusService = (UIBusService) PluginUtils.getService(UIBusService.class.getName());
        // The impl is created before registration so that the registered service and the instance
        // filled with mappings below are the same object, which getJSPluginServiceImpl also hands
        // out.
        jSPluginServiceImpl = new JSPluginServiceImpl();
        bundleContext.registerService(WebViewService.class.getName(), new WebViewServiceImpl(), null);
        bundleContext.registerService(JSPluginService.class.getName(), jSPluginServiceImpl, null);
        bundleContext.registerService(WebViewWrapperService.class.getName(), new WebViewWrapperServiceImpl(), null);
        // Each plugin is added under its name before the mappings that point at that name.
        jSPluginServiceImpl.addJSPlugin("common", new JsPluginCommon());
        jSPluginServiceImpl.addJsMapping("common", "isAppInstalled", "AFJsApi.common.isappinstalled", true, true);
        jSPluginServiceImpl.addJsMapping("common", "openurl", "AFJsApi.common.openurl", true, true);
        jSPluginServiceImpl.addJsMapping("common", "onPostNotification", "AFJsApi.common.postNotification", true, true);
        jSPluginServiceImpl.addJSPlugin("ui", new JSPluginWebViewTitleControl());
        jSPluginServiceImpl.addJsMapping("ui", "setOptionMenu", "AFJsApi.ui.setOptionMenu", true, false);
        jSPluginServiceImpl.addJsMapping("ui", "setToolbarMenu", "AFJsApi.ui.setToolbarMenu", true, false);
        jSPluginServiceImpl.addJsMapping("ui", "setLeftCloseBarItemWithJS", "AFJsApi.ui.setLeftCloseBarItemWithJS", false, false);
        Context context = bundleContext.getAPKContext();
        // The application context is used for the manifest lookup in loadCustomScheme.
        context = context.getApplicationContext();
        loadCustomScheme(context);
    }

    public void setWebViewEventListener(WebViewEventListener webViewEventListener) {
        this.webViewEventListener = webViewEventListener;
    }


    public Account getAccountInfo() {
        return null;
    }

    public boolean needExchangeCookie(String host) {
        return false;
    }

}
