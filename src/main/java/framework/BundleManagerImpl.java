/*
 * Manages plugin packages for the host app: it filters a remote description list, downloads,
 * installs, recovers, uninstalls and auto-starts plugins, and answers queries about them. Remote
 * entries are checked against framework, host and system SDK versions, then recorded in
 * remoteBundles and, depending on install level, network and Import-Service needs, handed to
 * downloadBundle, which saves each package as an .apk.temp file in the private "bundles"
 * directory. installLocalBundle accepts an .apk only if its signature hash matches, reads its
 * assets/plugin.properties, and extracts native libraries for one chosen ABI into a folder named
 * after the package. Installed, remote, service-provider and in-flight download maps are shared by
 * every method. init must run first, since it sets the context that most methods dereference.
 */
package framework;

import dispatch.HttpDispatcher;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.android.billingclient.api.c0_2;
import com.google.android.gms.internal.measurement.f0_2;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.InvalidPropertiesFormatException;
import java.util.Locale;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.osgi.framework.Bundle;
import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.framework.FrameworkInstance;
import org.spark.apkplug.frameworkImpl.FrameworkInstanceImpl;
import org.spark.apkplug.service.AsyncEventListener;
import org.spark.apkplug.service.BundleManagerService;
import org.spark.apkplug.service.Cancelable;

/** 插件加载，更新等 */
public final class BundleManagerImpl implements BundleManagerService {

    /**
     * Holder whose b field is used as a Properties map from package name to install timestamp;
     * setBundleState does nothing while it is null and calls c() after every change it makes.
     */
    public com.android.billingclient.api.m_2 bundleStore;
    /**
     * Set by the first init call so that later calls return at once; it is a plain field, so two
     * threads calling init together are not kept apart.
     */
    public boolean initialized;
    /**
     * Background thread created in init; workHandler posts onto its looper, so work posted there
     * runs off the caller's thread.
     */
    public HandlerThread workThread;
    public Handler workHandler;
    // 运行时才能确定的本机信息
    public AbiInfo hostConfig;

    public Handler callbackHandler;
    // 所有已安装的插件
    public HashMap<String, Bundle> installedBundles = new HashMap<>();
    // 服务包和对应的插件
    public HashMap<String, Bundle> serviceBundles = new HashMap<>();
    // 远程描述文件中的插件
    public HashMap<String, Bundle> remoteBundles = new HashMap<>();
    /**
     * Download tasks by package name; downloadBundle puts each new request here and returns the
     * stored entry instead of starting a second request for the same package.
     */
    public HashMap<String, Cancelable> loadingTasks = new HashMap<>();
    /**
     * Volatile so that isBootCompleted, called from any thread, reads the latest value; it is not
     * written in this class.
     */
    public volatile boolean bootCompleted;
    /**
     * Application context set by init; downloadBundle, recoverPendingInstalls, unInstallPlugin and
     * loadAssetProperties all dereference it.
     */
    public Context context;
    public AsyncEventListener eventListener;
    public JSONArray pendingInfo;
    public String packageTag;

    /**
     * Set once a framework download starts, so later description lists do not start a second one;
     * it is not reset in this class.
     */
    public boolean frameworkUpdating;

    /**
     * 处理远程描述文件中的插件列表：检查框架更新，过滤不兼容的插件，
     * 并按安装级别和网络状态自动安装或更新插件
     */
    public static void handleRemoteBundleInfo(BundleManagerImpl manager, JSONArray bundleInfos, AsyncEventListener listener) {
        // Locking on the manager keeps concurrent calls of this method from interleaving the
        // clearing and refilling of remoteBundles.
        synchronized (manager) {
            // A null or empty list leaves remoteBundles unchanged, but the listener below is still
            // told onFinish(2).
            if (bundleInfos != null && bundleInfos.length() > 0) {
                // Cleared first, so a bundle that no longer appears in the remote list also
                // disappears from remoteBundles and getAllBundles.
                manager.remoteBundles.clear();
                for (int i = 0; i < bundleInfos.length(); i++) {
                    try {
                        PluginBundle pub = PluginBundle.fromJson(bundleInfos.getJSONObject(i));
                        String packageName = pub.getPackageName();
                        // The "framework2.0" entry is a framework update, not a plugin; entries
                        // named "framework" fall through both branches and are ignored.
                        if ("framework2.0".equals(packageName)) {
                            PluginLogger.logInfo("find framework");
                            String version = pub.getVersion();
                            String mainVersion;
                            int dotIndex;
                            // The main version is the text before the first dot, e.g. "3.1.4"
                            // gives "3"; a version with no dot gives an empty string, so no
                            // framework update starts.
                            if (!TextUtils.isEmpty(version) && (dotIndex = version.indexOf(".")) != -1) {
                                mainVersion = version.substring(0, dotIndex);
                            } else {
                                mainVersion = "";
                            }
                            // 主版本一致且版本更高时下载新的框架
                            if (!TextUtils.isEmpty(mainVersion)
                                    && Integer.parseInt(mainVersion) == FrameworkInstanceImpl.MAIN_VERSION
                                    && pub.getVersionCode() > FrameworkInstanceImpl.FRAMEWORK_VERSION
                                    && !manager.frameworkUpdating) {
                                manager.frameworkUpdating = true;
                                // The new framework downloads to a temp file in the bundles
                                // directory, while its destination lies in the separate "core"
                                // directory.
                                File dest = new File(manager.context.getDir("core", Context.MODE_PRIVATE), "framework.jar");
                                File temp = new File(manager.context.getDir("bundles", Context.MODE_PRIVATE), "framework.jar.temp");
                                // The time parameter is minutes since the epoch, e.g. 90,000,000
                                // ms gives 1500, so the URL stays the same within a minute and
                                // changes between minutes.
                                HttpDispatcher.request(pub.updateUrl() + "?time=" + System.currentTimeMillis() / 60000L,
                                        new FrameworkUpdateCallback(manager, temp, temp, dest));
                            }
                        } else if (!"framework".equals(packageName)) {
                            // A bundle that needs a newer framework is skipped and never added to
                            // remoteBundles.
                            if (pub.getMinFrameworkVersion() > FrameworkInstanceImpl.FRAMEWORK_VERSION) {
                                PluginLogger.logDebug("framework is too old for this bundle:" + packageName);
                            } else {
                                // -1 is kept when Host-Version is missing or not a number, so such
                                // a bundle always passes the host check below.
                                int hostVerCode = -1;
                                String hostVer = pub.properties.getProperty("Host-Version");
                                try {
                                    hostVerCode = Integer.parseInt(hostVer);
                                } catch (RuntimeException e) {
                                }
                                if (hostVerCode > FrameworkInstanceImpl.HOST_VERSION) {
                                    PluginLogger.logInfo("hostApp version is too low:" + packageName);
                                } else {
                                    String minSdk = (String) pub.properties.get("MinSysSDK-Version");
                                    // A missing or non-numeric MinSysSDK-Version leaves 0, which
                                    // every SDK_INT satisfies.
                                    int minSdkCode = 0;
                                    try {
                                        minSdkCode = Integer.parseInt(minSdk);
                                    } catch (RuntimeException e) {
                                    }
                                    if (Build.VERSION.SDK_INT < minSdkCode) {
                                        PluginLogger.logInfo("system SDK_INT is too Low :minSysSDK=" + minSdkCode + " " + packageName);
                                    } else {
                                        boolean coldUpdate = false;
                                        if (manager.installedBundles.containsKey(packageName)) {
                                            // An already installed package gets its remote state
                                            // reset to exactly 2, which clears any bit 1 that came
                                            // from the JSON, so the auto-install branch below
                                            // cannot pick it.
                                            pub.state = 2;
                                            Bundle installed = manager.installedBundles.get(packageName);
                                            if (pub.getVersionCode() > installed.getVersionCode()) {
                                                // Bit 8 marks a pending update and is set on both
                                                // the remote and the installed object, so both views
                                                // report it.
                                                pub.state |= 8;
                                                ((PluginBundle) installed).state |= 8;
                                                // 冷启动插件不立即更新，下次启动时再替换
                                                if ("true".equals(pub.properties.get("Bundle-ColdStartup"))) {
                                                    // Cold-start bundles lose the update bit again but
                                                    // keep coldUpdate, so they are still downloaded
                                                    // below without being flagged as updating.
                                                    pub.state &= ~8;
                                                    ((PluginBundle) installed).state &= ~8;
                                                    coldUpdate = true;
                                                }
                                            }
                                        }
                                        // Every compatible bundle is recorded here, even when none
                                        // of the automatic steps below runs for it.
                                        manager.remoteBundles.put(packageName, pub);
                                        PluginLogger.logDebug("remote bundle " + packageName);
                                        PluginLogger.logInfo("install_level=" + pub.getInstallLevel());
                                        // 安装级别2总是自动处理，级别1只在WiFi下自动处理
                                        if (pub.getInstallLevel() != 2) {
                                            Context context = manager.context;
                                            int networkType = NetworkUtils.networkType;
                                            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                                                    .getActiveNetworkInfo();
                                            if (activeNetworkInfo == null || activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI
                                                    || pub.getInstallLevel() != 1) {
                                                continue;
                                            }
                                        }
                                        // Nothing is installed or updated until every service
                                        // named in Import-Service has a provider registered in
                                        // serviceBundles.
                                        if (manager.areServicesSatisfied(pub)) {
                                            int state = pub.state;
                                            if ((state & 1) != 0) {
                                                // A new bundle is installed through
                                                // installRemoteBundlePackage, which derives its
                                                // update flag from bit 8, here clear.
                                                manager.installRemoteBundlePackage(pub, listener);
                                                PluginLogger.logDebug("auto install" + packageName);
                                            } else if ((state & 8) != 0) {
                                                manager.downloadBundle(pub, listener, true);
                                                // Bit 1 is cleared once the update download starts,
                                                // so the entry no longer looks like a fresh install.
                                                pub.state &= ~1;
                                                PluginLogger.logDebug("auto update " + packageName);
                                            } else if (coldUpdate) {
                                                manager.downloadBundle(pub, listener, true);
                                                pub.state &= ~1;
                                                PluginLogger.logDebug("cold update " + packageName);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Called while still holding the lock and after every entry, valid or not, has been
            // processed.
            if (listener != null) {
                listener.onFinish(2);
            }
        }
    }

    /**
     * Keeps the installed bundle, its remote copy and the persistent store in line: state 2
     * records the install timestamp, state 1 erases it. Other values change nothing but still call
     * c(), and an uninstalled package is ignored.
     */
    public final void setBundleState(String packageName, int state) {
        if (bundleStore == null) return;
        Bundle bundle = installedBundles.get(packageName);
        Bundle pub = remoteBundles.get(packageName);
        if (bundle != null) {
            if (state == 2) {
                ((Properties) bundleStore.b).setProperty(packageName, String.valueOf(((PluginBundle) bundle).timestamp));
                ((PluginBundle) bundle).state = 2;
                // The remote copy, if any, is kept at the same state, so getAllBundles and
                // getBundleInfo report a consistent value.
                if (pub != null) {
                    ((PluginBundle) pub).state = 2;
                }
            } else if (state == 1) {
                ((Properties) bundleStore.b).remove(packageName);
                ((PluginBundle) bundle).state = 1;
                if (pub != null) {
                    ((PluginBundle) pub).state = 1;
                }
            }
            bundleStore.c();
        }
    }

    @Override
    public final void init(final Context appContext, AsyncEventListener listener) {
        // Repeated calls are ignored, so a second listener passed later is never used.
        if (initialized) {
            return;
        }
        initialized = true;
        this.context = appContext;
        workThread = new HandlerThread("bundlemanager");
        workThread.start();
        // The startup work is posted to the background thread, so init returns before the c0_2
        // task has run.
        workHandler = new Handler(workThread.getLooper());
        workHandler.post(new c0_2(this, appContext, listener));
    }

    public final void registerExportedServices(PluginBundle bundle) {
        // Each service name in the comma-separated Export-Service list is mapped to this bundle; a
        // later bundle exporting the same name replaces the earlier one.
        String export = bundle.properties.getProperty("Export-Service");
        if (!TextUtils.isEmpty(export)) {
            for (String srv : export.trim().split(",")) {
                serviceBundles.put(srv, bundle);
            }
        }
    }

    /**
     * Returns true when Import-Service is empty or every listed name has a provider. For example,
     * "A,B" with only A registered gives false.
     */
    public final boolean areServicesSatisfied(PluginBundle bundle) {
        String imports = bundle.properties.getProperty("Import-Service");
        if (!TextUtils.isEmpty(imports)) {
            String[] srvs = imports.split(",");
            for (String srv : srvs) {
                Bundle b = serviceBundles.get(srv);
                if (b == null) {
                    return false;
                }
            }
        }
        return true;
    }

    public final Cancelable downloadBundle(final Bundle bundle, final AsyncEventListener listener, final boolean update) {
        final String packageName = bundle.getPackageName();
        // Names such as "../x" that resolve outside the bundles directory are rejected, and null
        // is returned instead of a task.
        if (!isBundlePathInside(context.getDir("bundles", Context.MODE_PRIVATE), packageName)) {
            PluginLogger.logDebug("invalid bundle package name " + packageName);
            return null;
        }
        HashMap<String, Cancelable> moreGroup = loadingTasks;

        Cancelable t = moreGroup.get(packageName);
        PluginBundle _b = (PluginBundle) bundle;
        // Bit 4 is set before the duplicate check, so a second call for a package already
        // downloading still marks it; cold-start bundles never get this bit.
        if (!"true".equals(_b.properties.get("Bundle-ColdStartup"))) {
            _b.state |= 4;
        }
        // An in-flight download for the same package is reused, so the listener and update flag of
        // this call are not attached to it.
        if (t != null) {
            PluginLogger.logInfo("the same bundle is loading " + packageName);
            return t;
        }
        // The package downloads to <package>.apk.temp; the callback also gets the final
        // <package>.apk path.
        final File file = new File(context.getDir("bundles", Context.MODE_PRIVATE), bundle.getPackageName() + ".apk.temp");
        final File dest = new File(context.getDir("bundles", Context.MODE_PRIVATE), bundle.getPackageName() + ".apk");
        Cancelable canceller = HttpDispatcher.request(bundle.updateUrl() + "?time=" + System.currentTimeMillis() / 60000, new PluginLoadCallback(this, file, bundle, packageName, listener, file, dest, update));
        moreGroup.put(packageName, canceller);
        return canceller;
    }

    /**
     * Recovers downloads left as .apk.temp files and returns the package names whose files were
     * moved into place by f0_2.j. Temp files that are invalid, not newer, or that fail are
     * deleted.
     */
    public final HashSet<String> recoverPendingInstalls() {
        final File bundleDir = context.getDir("bundles", Context.MODE_PRIVATE);
        HashSet<String> pendingUpdates = new HashSet<>();
        if (bundleDir == null || bundleDir.listFiles() == null) {
            return pendingUpdates;
        }
        for (File f : bundleDir.listFiles()) {
            try {
                // Only plain files whose name contains ".apk.temp" are handled; directories and
                // finished .apk files are skipped.
                if (f.isDirectory() || !f.getName().contains(".apk.temp")) {
                    continue;
                }
                Properties prop = loadPropertiesFromFile(f.getAbsolutePath());
                String packagename = prop.getProperty("Bundle-PackageName");
                // A temp file without a package name, or whose name escapes the bundles directory,
                // is deleted and not installed.
                if (TextUtils.isEmpty(packagename) || !isBundlePathInside(bundleDir, packagename)) {
                    f.delete();
                    continue;
                }
                File destFile = new File(bundleDir, packagename + ".apk");
                File folder = new File(bundleDir, packagename);
                // The version check runs only when both the old .apk and its extracted folder
                // exist; otherwise the temp file always replaces whatever is left.
                if (destFile.exists() && folder.exists()) {
                    //临时文件的插件版本不高于已安装的插件
                    if (!isNewerThanInstalled(prop, folder)) {
                        f.delete();
                        continue;
                    }
                }
                // The old package and its folder are removed before f0_2.j is called with the temp
                // file and the final .apk path.
                if (destFile.exists()) {
                    boolean deleted = destFile.delete();
                    PluginLogger.logDebug("handleColdPlugin->delete bundle " + destFile.getAbsolutePath() + " " + deleted);
                }
                if (folder.exists()) {
                    f0_2.l(folder.getAbsolutePath());
                    PluginLogger.logDebug("handleColdPlugin->delete bundle folder " + folder.getAbsolutePath());
                }
                boolean force = f0_2.j(f, destFile);
                // The temp file is deleted whatever f0_2.j returned, so this scan never sees it
                // again.
                f.delete();
                if (force) {
                    pendingUpdates.add(packagename);
                } else {
                    // A false result deletes the destination as well, leaving no package at all
                    // for that name.
                    destFile.delete();
                }
            } catch (Exception e) {
                // Any exception removes the temp file, so a broken download is not retried on the
                // next scan.
                if (f != null && f.isFile()) {
                    f.delete();
                }
                continue;
            }
        }
        return pendingUpdates;
    }

    private static boolean isBundlePathInside(File baseDir, String packageName) {
        try {
            // The separator is added to the base, so a sibling such as "bundles2/x" does not pass
            // a plain prefix test against "bundles".
            String base = baseDir.getCanonicalPath() + File.separator;
            // Canonical paths resolve "..", so both the folder and the .apk for the name must stay
            // inside baseDir; e.g. "../core/x" fails.
            return new File(baseDir, packageName).getCanonicalPath().startsWith(base)
                    && new File(baseDir, packageName + ".apk").getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Decides whether a candidate described by props should replace what is extracted in
     * bundleDir. A folder without plugin.properties counts as replaceable and returns true.
     */
    public static boolean isNewerThanInstalled(Properties props, File bundleDir) {
        File decompressFlag = new File(bundleDir, "plugin.properties");
        final int INVALID_VALUE = -1;
        if (decompressFlag.exists()) {
            try {
                // Missing or non-numeric Framework-Version stays -1, which always passes the
                // framework check.
                int fwVersion = INVALID_VALUE;
                String fw = props.getProperty("Framework-Version");
                try {
                    fwVersion = Integer.parseInt(fw);
                } catch (RuntimeException e) {
                }
                if (fwVersion > FrameworkInstanceImpl.FRAMEWORK_VERSION) {
                    PluginLogger.logInfo("framework version is too low:" + props.getProperty("Bundle-PackageName"));
                    return false;
                }
                int hostVerCode = INVALID_VALUE;
                String hostVer = props.getProperty("Host-Version");
                try {
                    hostVerCode = Integer.parseInt(hostVer);
                } catch (RuntimeException e) {
                }
                if (hostVerCode > FrameworkInstanceImpl.HOST_VERSION) {
                    PluginLogger.logInfo("hostApp version is too low:" + props.getProperty("Bundle-PackageName"));
                    return false;
                }
                // A missing candidate version code counts as 0, which never beats an installed
                // version.
                int releasePubCode = 0;
                String releaseVersionCode_New = props.getProperty("Bundle-VersionCode");
                try {
                    releasePubCode = Integer.parseInt(releaseVersionCode_New);
                } catch (RuntimeException e) {
                }
                Properties pubProp = new Properties();
                FileInputStream fis = new FileInputStream(decompressFlag);
                pubProp.load(fis);
                String releaseVersionCode_Local = pubProp.getProperty("Bundle-VersionCode");
                int verCode = 0;
                try {
                    verCode = Integer.parseInt(releaseVersionCode_Local);
                } catch (RuntimeException e) {
                }
                fis.close();
                // Only a strictly higher version code wins, e.g. 5 over 4 gives true, while 4
                // against 4 gives false.
                return releasePubCode > verCode;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An I/O error while reading the installed properties counts as not newer, so the
            // caller deletes the temp file.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Always returns a Properties object; on an I/O error it comes back empty, so callers see
     * missing keys rather than null.
     */
    public static Properties loadPropertiesFromFile(String filePath) {
        Properties properties = new Properties();
        try {
            FileInputStream in = new FileInputStream(new File(filePath));
            byte[] buf = f0_2.k(in);
            ByteArrayInputStream bais = new ByteArrayInputStream(buf);
            properties.load(bais);
            bais.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

    @Override
    public final Cancelable installRemoteBundlePackage(Bundle remoteBundle, final AsyncEventListener listener) {
        if (remoteBundle == null) {
            return null;
        }
        // The update flag comes from bit 8, which handleRemoteBundleInfo sets when the remote
        // version is higher than the installed one.
        boolean singlePackage = (remoteBundle.getState() & 8) != 0;
        return downloadBundle(remoteBundle, listener, singlePackage);
    }

    @Override
    public final boolean unInstallPlugin(String packageName) {
        // Any running instance is stopped through the framework before its files are removed.
        Bundle bundle = FrameworkFactory.getInstance().getFramework().getSystemBundleContext().findBundle(packageName);
        if (bundle != null) {
            bundle.stop();
        }
        boolean ret = false;
        // Files are removed only when hostConfig is set; otherwise the method returns false and
        // nothing else changes.
        if (this.hostConfig != null) {
            Context context = this.context;
            String cpuAbi = AbiInfo.cpuAbi;
            final File bundleDir = context.getDir("bundles", Context.MODE_PRIVATE);
            String bundleDirPath = bundleDir.getAbsolutePath() + File.separator;
            File destFile = new File(bundleDirPath + packageName + ".apk");
            if (destFile.exists()) {
                destFile.delete();
            }
            f0_2.l(bundleDirPath + packageName + File.separator);
            File thridFolder = new File(bundleDirPath + packageName + File.separator);
            if (thridFolder.exists()) {
                thridFolder.delete();
            }
            ret = true;
        }
        if (ret) {
            // Runs before the map removal because setBundleState looks the package up in
            // installedBundles and does nothing once it is gone.
            setBundleState(packageName, 1);
            installedBundles.remove(packageName);
            Intent intent = new Intent();
            // setPackage limits the broadcast to this app's own package.
            intent.setPackage(context.getPackageName());
            intent.setAction("org.spark.apkplugin.INTENT_ACTION_BUNDLE_UNINSTALLED");
            intent.putExtra("Bundle-PackageName", packageName);
            context.sendBroadcast(intent);
        }
        return ret;
    }

    @Override
    public final boolean isBootCompleted() {
        return bootCompleted;
    }

    @Override
    public final Bundle[] getInstalledBundles() {
        // Returns a new array copy, so callers cannot change the map through it.
        Bundle[] ret = new Bundle[installedBundles.size()];
        installedBundles.values().toArray(ret);
        return ret;
    }

    @Override
    public final Bundle[] getAllBundles() {
        // Remote bundles come first; installed ones are added only if no equal object is already
        // in the list, and the result is sorted by BundlePresenceComparator.
        ArrayList<Bundle> exists = new ArrayList<Bundle>();
        exists.addAll(remoteBundles.values());
        for (Bundle b : installedBundles.values()) {
            if (!exists.contains(b)) {
                exists.add(b);
            }
        }
        Collections.sort(exists, new BundlePresenceComparator(this));
        Bundle[] ret = new Bundle[exists.size()];
        exists.toArray(ret);
        return ret;
    }

    @Override
    public final Bundle getBundleInfo(String packageName) {
        Bundle pub = remoteBundles.get(packageName);
        Bundle bundle = installedBundles.get(packageName);
        if (pub != null && bundle != null) {
            //版本升级了，则获取新的
            if (pub.getVersionCode() > bundle.getVersionCode()) {
                return pub;
            } else {
                return bundle;
            }
        } else {
            if (pub == null) {
                return bundle;
            } else {
                return pub;
            }
        }
    }

    /**
     * 安装插件包：校验签名，读取包中的assets/plugin.properties，
     * 然后把plugin.properties和适合本机CPU的so解压到插件包所在目录下以包名命名的目录中
     */
    public final boolean installLocalBundle(String pluginPath, boolean singlePackage, boolean update) {
        PluginBundle pluginInfo = null;
        if (hostConfig != null) {
            File apkFile = new File(pluginPath);
            if (apkFile.exists()) {
                boolean sigatureKeyAvaliable = false;
                try {
                    // The hash must equal one of two built-in values or the signature key in
                    // hostConfig; an IOException leaves the flag false.
                    String hash = f0_2.c(apkFile);
                    // 内置的两个签名hash值，或与本机配置的签名hash值一致
                    if ("922d299ab019e5f6fcf2e1d3fd7ab177|".equals(hash)
                            || "a82bacbceda4547975805facce1cebf5|".equals(hash)) {
                        sigatureKeyAvaliable = true;
                    } else {
                        if (TextUtils.isEmpty(hash)) {
                            sigatureKeyAvaliable = false;
                        } else {
                            sigatureKeyAvaliable = hash.equals(hostConfig.sigKey);
                        }
                    }
                    if (!sigatureKeyAvaliable) {
                        PluginLogger.logDebug("signatures error");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (sigatureKeyAvaliable) {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // Only assets/plugin.properties is read; if the entry is missing, the buffer
                    // stays empty and the resulting properties have no package name.
                    try (JarFile jf = new JarFile(pluginPath)) {
                        JarEntry jarPropertiesEntry = jf.getJarEntry("assets/plugin.properties");
                        if (jarPropertiesEntry != null) {
                            byte[] b = new byte[4096];
                            int n = -1;
                            InputStream jis = jf.getInputStream(jarPropertiesEntry);
                            while ((n = jis.read(b, 0, 4096)) != -1) {
                                output.write(b, 0, n);
                            }
                            jis.close();
                        }
                    } catch (IOException e) {
                    }

                    byte[] propBytes = output.toByteArray();
                    Properties props = new Properties();
                    ByteArrayInputStream bais = new ByteArrayInputStream(propBytes);
                    try {
                        props.load(bais);
                        bais.close();
                    } catch (InvalidPropertiesFormatException e1) {
                        e1.printStackTrace();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    pluginInfo = PluginBundle.fromProperties(props);
                    // The package name must resolve to a folder and .apk inside the directory that
                    // holds the plugin file, or the install is rejected.
                    if (TextUtils.isEmpty(pluginInfo.getPackageName())
                            || !isBundlePathInside(apkFile.getAbsoluteFile().getParentFile(), pluginInfo.getPackageName())) {
                        pluginInfo = null;
                    }
                }
            }
            if (pluginInfo == null) {
                PluginLogger.logDebug("install bundle getInfo error:" + pluginPath);
            } else {
                pluginInfo.timestamp = f0_2.b(pluginPath);
                // Native libraries and plugin.properties are extracted into a folder named after
                // the package, next to the plugin file.
                final File bundleDir = new File(new File(pluginPath).getParent(),
                        pluginInfo.getPackageName());
                if (!bundleDir.exists()) {
                    bundleDir.mkdir();
                }
                String cpuStr = AbiInfo.cpuAbi;
                PluginLogger.logDebug("cpu=" + cpuStr);
                ArrayList<String> packagedCpu = new ArrayList<String>(4);
                ZipInputStream zinputStream = null;
                try {
                    zinputStream = new ZipInputStream(new BufferedInputStream(
                            new FileInputStream(pluginPath)));
                    ZipEntry zipEntry = null;
                    // The first pass collects the ABI directory of each .so entry, e.g.
                    // "lib/armeabi-v7a/liba.so" adds "armeabi-v7a".
                    while ((zipEntry = zinputStream.getNextEntry()) != null) {
                        File zipFile = new File(zipEntry.getName());
                        String suffix = zipFile.getName();
                        if (suffix.endsWith(".so")) {// 文件名称特征
                            String soCpu = zipFile.getParentFile().getName();
                            if (!packagedCpu.contains(soCpu)) {
                                packagedCpu.add(soCpu);
                            }
                        }
                    }
                    zinputStream.closeEntry();
                } catch (IOException e1) {
                    e1.printStackTrace();
                } finally {
                    if (zinputStream != null) {
                        try {
                            zinputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                String decompressCpuStr = "";
                if (TextUtils.isEmpty(cpuStr)) {
                    decompressCpuStr = "armeabi";
                } else {
                    // The CPU string is matched by substring, e.g. "ARMv7" becomes "armv7" and
                    // maps to armeabi-v7a, while "arm64-v8a" lacks "v7" and maps to armeabi.
                    cpuStr = cpuStr.toLowerCase(Locale.US);
                    if (cpuStr.contains("arm") && cpuStr.contains("v7")) {
                        decompressCpuStr = "armeabi-v7a";
                    } else if (cpuStr.contains("mips")) {
                        decompressCpuStr = "mips";
                    } else if (cpuStr.contains("intel") || cpuStr.contains("x86") || cpuStr.contains("pentium")) {
                        decompressCpuStr = "x86";
                    } else {
                        decompressCpuStr = "armeabi";
                    }
                }
                // A preferred ABI that the package does not contain falls back to armeabi-v7a if
                // packaged, else to armeabi. For example, an x86 device with only armeabi-v7a
                // libraries uses armeabi-v7a.
                if (packagedCpu.contains(decompressCpuStr)) {
                } else if (packagedCpu.contains("armeabi-v7a")) {
                    decompressCpuStr = "armeabi-v7a";
                } else {
                    decompressCpuStr = "armeabi";
                }
                String targetDir = bundleDir.getAbsolutePath();
                if (!targetDir.endsWith("/")) {
                    targetDir += "/";
                }
                boolean containSo = false;
                byte[] buf = new byte[4096];
                zinputStream = null;
                try {
                    zinputStream = new ZipInputStream(new BufferedInputStream(
                            new FileInputStream(pluginPath)));
                    ZipEntry zipEntry = null;
                    String suffix;
                    while ((zipEntry = zinputStream.getNextEntry()) != null) {
                        if (zipEntry.isDirectory()) {
                            continue;
                        }
                        int len;
                        File zipFile = new File(zipEntry.getName());
                        suffix = zipFile.getName();
                        // The second pass extracts plugin.properties from any directory and .so
                        // files only from the chosen ABI directory, flattening each into the
                        // bundle folder by file name.
                        if ((suffix.equals("plugin.properties"))
                                || (suffix.endsWith(".so") && zipFile.getParentFile()
                                .getName().equals(decompressCpuStr))) {
                            String outFile;
                            if (suffix.endsWith(".so")) {
                                containSo = true;
                            }
                            outFile = targetDir + zipFile.getName();
                            File uncompressedFile = new File(outFile);
                            // An existing file is overwritten, so a reinstall replaces old
                            // libraries with the same names.
                            if (!uncompressedFile.exists()) {
                                uncompressedFile.createNewFile();
                            }
                            // 解压到本地文件系统
                            FileOutputStream fileOut = new FileOutputStream(
                                    uncompressedFile);
                            while ((len = zinputStream.read(buf)) > 0) {
                                fileOut.write(buf, 0, len);
                            }
                            fileOut.close();
                        }
                    }
                    zinputStream.closeEntry();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (zinputStream != null) {
                        try {
                            zinputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // started records whether any native library was extracted; an update that brings
                // native code sets the framework's needReBoot below.
                pluginInfo.started = containSo;
            }
        }
        if (pluginInfo != null) {
            // The bundle is registered and stored as state 2 with its timestamp before any
            // auto-start is tried.
            installedBundles.put(pluginInfo.getPackageName(), pluginInfo);
            setBundleState(pluginInfo.getPackageName(), 2);
            if (update && pluginInfo.started) {
                ((FrameworkInstanceImpl) FrameworkFactory.getInstance().getFramework()).needReBoot = true;
            }
            // Auto-start happens only for non-single-package installs marked Bundle-AutoStartup;
            // exported services are registered first so importers can find them.
            if (!singlePackage && "true".equals(pluginInfo.properties.get("Bundle-AutoStartup"))) {
                final FrameworkInstance instance = FrameworkFactory.getInstance().getFramework();
                registerExportedServices(pluginInfo);
                if (update) {
                    // An update reloads the running bundle, while a first install only loads it.
                    instance.getSystemBundleContext().reloadBundle(pluginInfo.getPackageName());
                } else {
                    instance.getSystemBundleContext().loadBundle(pluginInfo.getPackageName());
                }
            }
            PluginLogger.logDebug("install success " + pluginInfo.getPackageName());
        }
        return pluginInfo != null;
    }


    public final void autoStartBundle(PluginBundle bundle) {
        // Bit 0x10 marks a bundle already started here; it stops repeated starts and ends the
        // recursion if Import-Service entries refer to each other.
        final FrameworkInstance instance = FrameworkFactory.getInstance().getFramework();
        if (bundle == null) {
            return;
        }
        boolean autoStart = "true".equals(bundle.properties.get("Bundle-AutoStartup"));
        if (autoStart) {
            if ((bundle.state & 0x10) == 0) {
                bundle.state |= 0x10;

            } else {
                return;
            }
        } else {
            return;
        }
        String imports = bundle.properties.getProperty("Import-Service");
        if (!TextUtils.isEmpty(imports)) {
            String[] srvs = imports.split(",");
            for (String srv : srvs) {
                Bundle b = serviceBundles.get(srv);
                // Providers of imported services start before this bundle; a name with no provider
                // passes null, which returns at once.
                autoStartBundle((PluginBundle) b);
            }
        }
        Bundle b = instance.getSystemBundleContext().loadBundle(bundle.getPackageName());
        // If the loaded instance is older than this descriptor, e.g. version 3 against 4, it is
        // reloaded so the new assets take effect.
        if (b.getVersionCode() < bundle.getVersionCode()) {
            PluginLogger.logDebug("bundle assets updated need reload " + b.getVersionCode() + "->" + bundle.getVersionCode());
            instance.getSystemBundleContext().reloadBundle(bundle.getPackageName());
        }
        PluginLogger.logDebug("bundle loaded " + bundle.getPackageName());
    }

    /** 读取assets/bundles目录下的配置文件 */
    public final Properties loadAssetProperties(String propertyName) {
        Properties properties = new Properties();
        try {
            // Reads "bundles/<name>" from the app assets; a missing asset throws IOException and
            // leaves the returned properties empty.
            InputStream in = context.getAssets().open("bundles" + File.separator + propertyName);
            if (in != null) {
                byte[] buf = f0_2.k(in);
                ByteArrayInputStream bais = new ByteArrayInputStream(buf);
                properties.load(bais);
                bais.close();
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

    @Override
    public final void refreshRemoteBundleInfo(String requestUrl, final AsyncEventListener listener) {
        PluginLogger.logInfo("refreshRemoteBundleInfo");
        // The request is asynchronous; RemoteDescHandler receives the response together with this
        // manager and the listener.
        HttpDispatcher.request(requestUrl, new RemoteDescHandler(this, listener));
    }
}
