/*
 * Holds the settings an SDK caller assembles: the context, app key, device id and channel given to
 * the constructor, plus optional switches, URLs and name lists set afterwards. Most setters return
 * this so calls can be chained, e.g. new Configuration(ctx, key, id,
 * ch).useHTTPS(true).dynamicCollectMode(). setCheckNotificationPermission and setEnableWifiList
 * return void and end a chain. Nothing is checked when values are stored; isValid is the one place
 * the required inputs are tested.
 */
package com.netease.caipiao.dcsdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.netease.caipiao.dcsdk.constants.Constants;

import java.util.List;

public class Configuration {
    private String appKey;
    private List<String> appPackageNames;
    private boolean checkNavigationBar;
    private boolean checkNotificationPermission;
    private String customDomainName;
    private String customEventReportUrl;
    private String customKvcGetUrl;
    private List<String> customViewSimpleClassNames;
    private boolean debugMode;
    private String deviceId;
    private boolean enablePageConfig;
    private boolean enableReportLocation;
    private boolean enableWifiList;
    private List<String> fragmentPages;
    private boolean forGame;
    private int snapshotMode;
    private String systemCountry;
    private String systemLanguage;
    private boolean useCircle;
    private boolean useHTTPS;
    /**
     * Starts as the static mode; dynamicCollectMode and staticCollectMode overwrite it, so
     * whichever of them is called last decides the value.
     */
    private int collectMode = Constants.COLLECT_MODE_STATIC;
    private Context context;
    private String channel;

    /**
     * Accepts null or empty arguments without complaint and leaves isValid to report them. Fields
     * not set here keep Java defaults, so the custom URLs, domain name, fragment pages and custom
     * view names start null. checkNotificationPermission is the only flag that starts true.
     */
    public Configuration(Context context, String appKey, String deviceId,
                         String channel) {
        this.checkNotificationPermission = true;
        this.enablePageConfig = false;
        // Language and country start as empty strings rather than null, so getters return "" until
        // a setter runs.
        this.systemLanguage = "";
        this.systemCountry = "";
        this.snapshotMode = Constants.SNAPSHOT_MODE_DISABLE;
        this.debugMode = false;
        this.useCircle = false;
        this.forGame = false;
        this.appPackageNames = null;
        this.enableReportLocation = false;
        this.enableWifiList = false;
        this.useHTTPS = false;
        this.checkNavigationBar = false;
        this.context = context;
        this.appKey = appKey;
        this.deviceId = deviceId;
        this.channel = channel;
    }

    /**
     * Only switches the check on; no method in this class turns it back off.
     */
    public Configuration checkNavigationBar() {
        this.checkNavigationBar = true;
        return this;
    }

    public Configuration configPages(boolean enablePageConfig) {
        this.enablePageConfig = enablePageConfig;
        return this;
    }

    public Configuration dynamicCollectMode() {
        this.collectMode = Constants.COLLECT_MODE_DYNAMIC;
        return this;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public List<String> getAppPackageNames() {
        return this.appPackageNames;
    }

    public String getChannel() {
        return this.channel;
    }

    public int getCollectMode() {
        return this.collectMode;
    }

    public Context getContext() {
        return this.context;
    }

    public String getCustomDomainName() {
        return this.customDomainName;
    }

    public String getCustomEventReportUrl() {
        return this.customEventReportUrl;
    }

    public String getCustomKvcGetUrl() {
        return this.customKvcGetUrl;
    }

    public List<String> getCustomViewSimpleClassNames() {
        return this.customViewSimpleClassNames;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public List<String> getFragmentPages() {
        return this.fragmentPages;
    }

    /**
     * Returns SNAPSHOT_MODE_DISABLE unless setSnapshotMode stored another value; any int is
     * accepted there.
     */
    @Deprecated
    public int getSnapshotMode() {
        return this.snapshotMode;
    }

    public String getSystemCountry() {
        return this.systemCountry;
    }

    public String getSystemLanguage() {
        return this.systemLanguage;
    }

    public boolean isCheckNavigationBar() {
        return this.checkNavigationBar;
    }

    public boolean isCheckNotificationPermission() {
        return this.checkNotificationPermission;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public boolean isEnablePageConfig() {
        return this.enablePageConfig;
    }

    public boolean isEnableReportLocation() {
        return this.enableReportLocation;
    }

    public boolean isEnableWifiList() {
        return this.enableWifiList;
    }

    public boolean isForGame() {
        return this.forGame;
    }

    @Deprecated
    public boolean isShowFloatingMenu() {
        return this.showFloatingMenu;
    }

    public boolean isUseCircle() {
        return this.useCircle;
    }

    public boolean isUseHTTPS() {
        return this.useHTTPS;
    }

    /**
     * Short-circuits left to right, so a null context returns false before getApplicationContext
     * is called. TextUtils.isEmpty treats null and "" alike: appKey "k", deviceId "d" and channel
     * "" give false. A context whose application context is not an Application also gives false.
     */
    public boolean isValid() {
        return this.context != null && (this.context.getApplicationContext() instanceof Application) &&
                !TextUtils.isEmpty(this.appKey) && !TextUtils.isEmpty(this.deviceId)
                && !TextUtils.isEmpty(this.channel);
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getAppPackageNames; setFragmentPages and watchCustomViews behave the same way.
     */
    public Configuration setAppPackageNames(List<String> appPackageNames) {
        this.appPackageNames = appPackageNames;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it cannot sit in the middle of a chain.
     */
    public void setCheckNotificationPermission(boolean checkNotificationPermission) {
        this.checkNotificationPermission = checkNotificationPermission;
    }

    public Configuration setCustomDomainName(String customDomainName) {
        this.customDomainName = customDomainName;
        return this;
    }

    public Configuration setCustomEventReportUrl(String customEventReportUrl) {
        this.customEventReportUrl = customEventReportUrl;
        return this;
    }

    public Configuration setCustomKvcGetUrl(String customKvcGetUrl) {
        this.customKvcGetUrl = customKvcGetUrl;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setEnableReportLocation(boolean enableReportLocation) {
        this.enableReportLocation = enableReportLocation;
        return this;
    }

    public void setEnableWifiList(boolean enableWifiList) {
        this.enableWifiList = enableWifiList;
    }

    public Configuration setForGame(boolean forGame) {
        this.forGame = forGame;
        return this;
    }

    public Configuration setFragmentPages(List<String> fragmentPages) {
        this.fragmentPages = fragmentPages;
        return this;
    }

    @Deprecated
    public Configuration setShowFloatingMenu(boolean showFloatingMenu) {
        this.showFloatingMenu = showFloatingMenu;
        return this;
    }

    @Deprecated
    public Configuration setSnapshotMode(int snapshotMode) {
        this.snapshotMode = snapshotMode;
        return this;
    }

    public Configuration setSystemCountry(String systemCountry) {
        this.systemCountry = systemCountry;
        return this;
    }

    public Configuration setSystemLanguage(String systemLanguage) {
        this.systemLanguage = systemLanguage;
        return this;
    }

    public Configuration staticCollectMode() {
        this.collectMode = Constants.COLLECT_MODE_STATIC;
        return this;
    }

    public Configuration useCircle(boolean useCircle) {
        this.useCircle = useCircle;
        return this;
    }

    public Configuration useHTTPS(boolean useHTTPS) {
        this.useHTTPS = useHTTPS;
        return this;
    }

    public Configuration watchCustomViews(List<String> customViewSimpleClassNames) {
        this.customViewSimpleClassNames = customViewSimpleClassNames;
        return this;
    }

    /**
     * Declared last but still initialized before the constructor body runs, so it is false on
     * every new instance until setShowFloatingMenu changes it.
     */
    private boolean showFloatingMenu = false;
}
