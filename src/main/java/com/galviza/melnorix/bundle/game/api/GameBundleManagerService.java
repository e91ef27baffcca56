/*
 * Declares the provider contract for managing game bundles: initialising with a context and
 * listener, listing installed or all bundles, starting and stopping a bundle inside a WebView,
 * refreshing remote bundle info and installing or uninstalling bundle packages. Asynchronous
 * results go to an AsyncEventListener, and the int constants are the status codes for them:
 * negative for failures and positive for success. The broadcast actions and the install directory
 * name are shared constants for implementations and their callers.
 */
package com.galviza.melnorix.bundle.game.api;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.spark.apkplug.service.AsyncEventListener;
import org.spark.apkplug.service.Cancelable;

/**
 * Extends the ARouter IProvider interface so an implementation can be obtained as an ARouter
 * service.
 */
public interface GameBundleManagerService extends IProvider {

    //service开机自动启动广播
    public static final String INTENT_ACTION_BOOT_COMPLETED = "com.tn.tt.game.INTENT_ACTION_BOOT_COMPLETED";
    //GAME包安装广播
    public static final String INTENT_ACTION_BUNDLE_INSTALLED = "com.tn.tt.game.INTENT_ACTION_BUNDLE_INSTALLED";
    //GAME包卸载广播
    public static final String INTENT_ACTION_BUNDLE_UNINSTALLED = "com.tn.tt.game.INTENT_ACTION_BUNDLE_UNINSTALLED";

    public static final String INSTALL_DIR = "game_bundles";

    /**
     * Failure codes run from -1 to -4 and never overlap the positive success codes.
     */
    public static final int STATUS_ERR_DOWNLOAD = -1;
    public static final int STATUS_ERR_INSTALL = -2;
    public static final int STATUS_ERR_CANCEL = -3;
    public static final int STATUS_PARSE_BUNDLE_INFO_FAILD = -4;

    public static final int STATUS_SCUCCESS = 1;
    /**
     * Evaluates to 2, one above STATUS_SCUCCESS, so the two success codes stay distinct.
     */
    public static final int STATUS_PARSE_BUNDLE_INFO_SCUCCESS = STATUS_SCUCCESS+1;

    void init(Context context, AsyncEventListener listener);
    GameBundle[] getInstalledGameBundles();

    /**
     * Both the argument and the result are nullable, so callers must check the returned bundle
     * before use.
     */
    @Nullable
    GameBundle getInstallGameBundle(@Nullable String gameId);
    GameBundle[] getAllGameBundles();
    GameBundle getGameBundle(String gameId);

    /**
     * 返回已安装GameBundle的内容描述
     */
    String getInstalledGameListDes();

    void stopGameBundle(String gameId);
    /**
     * Two start overloads: this one takes an explicit game URL, function name, arguments and
     * bundle version; the other takes a room id and an anchor flag. Both report success as a
     * boolean.
     */
    boolean startGameBundle(WebView webView, String gameId, String gameUrl, String functionName, String args, String bundleVersion);
    boolean startGameBundle(WebView webView, String gameId,long roomId, boolean isAnchor, String functionName);

    boolean isBootCompleted();

    /**
     * 刷新Bundle信息
     */
    void refreshRemoteGameBundleInfo(String data, AsyncEventListener listener);

    /**
     * 安装Bundle，并将安装的结果返回给AsyncEventListener
     */
    Cancelable installRemoteGameBundlePackage(GameBundle gameBundle,AsyncEventListener listener);

    /**
     * 卸载已安装的Bundle
     */
    boolean unInstallGameBundle(String gameId);
}
