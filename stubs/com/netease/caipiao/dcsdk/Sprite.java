// Stand-in for the NetEase dcsdk entry point Sprite (com.netease.caipiao.dcsdk; the SDK's core class is
// missing from the tree and the SDK is not on Maven Central). It keeps the settings and identifiers the
// app reads and writes (session id, channel, country, user, page aliases...), tracks the current
// activity once started with a Configuration, and runs whenReady listeners. It starts nothing remote:
// no reports are sent and no config is fetched; the URLs it gives are built from the Configuration's
// custom domain only.
package com.netease.caipiao.dcsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;

public class Sprite {

    public interface OnReadyListener {
        void ready();
    }

    private static final Sprite INSTANCE = new Sprite();

    private Configuration configuration;
    private Context applicationContext;
    private WeakReference<Context> resContext = new WeakReference<>(null);
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private OkHttpClient okHttpClient;
    private final List<OnReadyListener> readyListeners = new ArrayList<>();
    private final Set<String> blockedActivities = Collections.synchronizedSet(new HashSet<String>());
    private final Map<Object, String> pageAliases = Collections.synchronizedMap(new WeakHashMap<Object, String>());
    private final List<String> pageNames = Collections.synchronizedList(new ArrayList<String>());
    private boolean ready;
    private boolean stopped = true;
    private boolean enableCircle;
    private boolean enablePageConfig;
    private int snapshotMode;

    private String sessionId = UUID.randomUUID().toString();
    private String foregroundId = UUID.randomUUID().toString();
    private String appKey;
    private String deviceId;
    private String userId;
    private String userGender;
    private String userCountry;
    private String channel;
    private String country;
    private String language;
    private String systemCountry;
    private String systemLanguage;
    private String mcc;
    private String abTest;
    private String activitefrom;
    private String installFrom;
    private String version;
    private int versionCode;

    public static Sprite getInstance() {
        return INSTANCE;
    }

    /** Takes the configuration and starts tracking activities; nothing remote is started. */
    public synchronized void startWithConfiguration(Configuration config) {
        this.configuration = config;
        Context context = config.getContext();
        if (context != null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            resContext = new WeakReference<>(applicationContext);
            readVersion(applicationContext);
            if (applicationContext instanceof Application) {
                ((Application) applicationContext).registerActivityLifecycleCallbacks(new ActivityTracker());
            }
        }
        appKey = config.getAppKey();
        if (config.getChannel() != null) {
            channel = config.getChannel();
        }
        if (config.getDeviceId() != null) {
            deviceId = config.getDeviceId();
        }
        systemCountry = config.getSystemCountry();
        systemLanguage = config.getSystemLanguage();
        snapshotMode = config.getSnapshotMode();
        enablePageConfig = config.isEnablePageConfig();
        enableCircle = config.isUseCircle();
        stopped = false;
        ready = true;
        final List<OnReadyListener> listeners = new ArrayList<>(readyListeners);
        readyListeners.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnReadyListener l : listeners) {
                    l.ready();
                }
            }
        });
    }

    private void readVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception ignored) {
        }
    }

    /** Runs the listener once started (at once when already started). */
    public synchronized void whenReady(OnReadyListener listener) {
        if (ready) {
            listener.ready();
        } else {
            readyListeners.add(listener);
        }
    }

    public synchronized void stop() {
        stopped = true;
    }

    public boolean isStoped() {
        return stopped;
    }

    /** Nothing is cached in memory for sending, so there is nothing to dump. */
    public void dumpRamCache() {
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public WeakReference<Context> getResContext() {
        return resContext;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public String getSchemeAndDomainName() {
        String domain = configuration == null ? null : configuration.getCustomDomainName();
        if (domain == null) {
            return "";
        }
        if (domain.startsWith("http://") || domain.startsWith("https://")) {
            return domain;
        }
        return (configuration.isUseHTTPS() ? "https://" : "http://") + domain;
    }

    public String getKvcGetUrl() {
        String custom = configuration == null ? null : configuration.getCustomKvcGetUrl();
        return custom != null ? custom : getSchemeAndDomainName() + "/2/view/route/get";
    }

    // ---- blocked activities and page names ----

    public void addBlockedActivity(String activity) {
        blockedActivities.add(activity);
    }

    public boolean isBlockActivity(String activity) {
        return blockedActivities.contains(activity);
    }

    public void setPageAlias(Object page, String alias) {
        pageAliases.put(page, alias);
    }

    public String getPageAlias(Object page) {
        return page == null ? null : pageAliases.get(page);
    }

    public List<String> getPageNames() {
        return pageNames;
    }

    public void setPageNames(List<String> names) {
        pageNames.clear();
        if (names != null) {
            pageNames.addAll(names);
        }
    }

    public void addPageName(String name) {
        if (name != null && !pageNames.contains(name)) {
            pageNames.add(name);
        }
    }

    public void setEnableCircle(boolean enable) {
        this.enableCircle = enable;
    }

    public boolean isEnableCircle() {
        return enableCircle;
    }

    public void setEnablePageConfig(boolean enable) {
        this.enablePageConfig = enable;
    }

    public boolean isEnablePageConfig() {
        return enablePageConfig;
    }

    public void setSnapshotMode(int mode) {
        this.snapshotMode = mode;
    }

    public int getSnapshotMode() {
        return snapshotMode;
    }

    // ---- identifiers ----

    public String getSessionId() {
        return sessionId;
    }

    public String getForegroundId() {
        return foregroundId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    /** Sets the signed-in user's id (the app passes the user id). */
    public void resetUserId(String userId) {
        this.userId = userId;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSystemCountry() {
        return systemCountry;
    }

    public String getSystemLanguage() {
        return systemLanguage;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getAbTest() {
        return abTest;
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public String getActivitefrom() {
        return activitefrom;
    }

    public void setActivitefrom(String activitefrom) {
        this.activitefrom = activitefrom;
    }

    public String getInstallFrom() {
        return installFrom;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDensity() {
        Context c = applicationContext;
        return c == null ? null : String.valueOf(c.getResources().getDisplayMetrics().density);
    }

    /** No network probing: the network type is not known. */
    public String getNetwork() {
        return null;
    }

    public String getCarrier() {
        return null;
    }

    /** No advertising id (needs Google Play services). */
    public String getGaid() {
        return null;
    }

    /** No Firebase instance id. */
    public String getFirebaseInstanceId() {
        return null;
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private int started;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) {
                foregroundId = UUID.randomUUID().toString();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started = Math.max(0, started - 1);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }
    }
}
