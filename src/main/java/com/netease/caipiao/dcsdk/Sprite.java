package com.netease.caipiao.dcsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.netease.caipiao.dcsdk.event.EventCache;
import com.netease.caipiao.dcsdk.forgame.ActivityLifeMonitorForGame;
import com.netease.caipiao.dcsdk.log.Logger;
import com.netease.caipiao.dcsdk.receiver.ConnectivityReceiver;
import com.netease.caipiao.dcsdk.report.EventReporter;
import com.netease.caipiao.dcsdk.report.strategy.ReportStrategyUtils;
import com.netease.caipiao.dcsdk.utils.NetUtils;
import com.galviza.audiolive.common.utils.ServiceLocator;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.netease.plugin.datacollection.service.AnalyticsConfigService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry point of the data-collection SDK (started by the data-collection plugin's MyActivator with
 * its Configuration): holds the session's identity and device fields that every reported event
 * carries (EventParamsBuilder reads them), starts the collection (app and page lifecycle monitors,
 * the report strategies and the reporter thread, connectivity tracking) and stops it.
 * Values the app learns later (country, language, gender, ...) are set through
 * DataCollectionCustomService, which forwards here.
 */
public class Sprite {
    private static final Sprite INSTANCE = new Sprite();
    /** Report endpoint used when the configuration names none. */
    private static final String DEFAULT_DOMAIN = "data.example";

    public interface OnReadyListener {
        void ready();
    }

    private volatile Configuration configuration;
    private volatile Application applicationContext;
    private volatile boolean started;
    private volatile boolean stoped;
    private EventReporter reporter;
    private OkHttpClient okHttpClient;
    private ConnectivityReceiver connectivityReceiver;
    private ActivityLifeMonitorForGame lifeMonitor;
    private final List<OnReadyListener> readyListeners = new ArrayList<>();
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private final Set<String> blockedActivities = new CopyOnWriteArraySet<>();
    private final Map<Object, String> pageAliases = new WeakHashMap<>();

    private volatile String sessionId;
    private volatile String foregroundId;
    private volatile String userId;
    private volatile String userGender;
    private volatile String deviceId;
    private volatile String channel;
    private volatile String version;
    private volatile int versionCode;
    private volatile String country;
    private volatile String userCountry;
    private volatile String mcc;
    private volatile String language;
    private volatile String density;
    private volatile String carrier;
    private volatile String activitefrom;
    private volatile String abTest;
    private volatile String installFrom;
    private volatile String gaid;

    private Sprite() {
    }

    public static Sprite getInstance() {
        return INSTANCE;
    }

    /**
     * Starts collecting with the configuration (a second start is ignored; an invalid one is
     * refused). Listeners waiting in whenReady run once the SDK is started.
     */
    public void startWithConfiguration(Configuration config) {
        if (config == null || !config.isValid()) {
            Logger.debug("sprite", "invalid configuration, not started");
            return;
        }
        List<OnReadyListener> ready;
        synchronized (this) {
            if (started) {
                return;
            }
            configuration = config;
            applicationContext = (Application) config.getContext().getApplicationContext();
            Logger.setDebugSwitchOn(config.isDebugMode());
            deviceId = config.getDeviceId();
            if (TextUtils.isEmpty(channel)) {
                channel = config.getChannel();
            }
            sessionId = UUID.randomUUID().toString();
            foregroundId = sessionId;
            readPackageInfo(applicationContext);
            density = String.valueOf(applicationContext.getResources().getDisplayMetrics().densityDpi);
            carrier = NetUtils.getOperatorName(applicationContext);
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            reporter = new EventReporter(applicationContext);
            ReportStrategyUtils.invoke(reporter);

            connectivityReceiver = new ConnectivityReceiver(new Runnable() {
                @Override
                public void run() {
                    EventReporter r = reporter;
                    if (r != null && !stoped) {
                        r.reportRomEvents();
                    }
                }
            });
            ContextCompat.registerReceiver(applicationContext, connectivityReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
            lifeMonitor = new ActivityLifeMonitorForGame();
            applicationContext.registerActivityLifecycleCallbacks(lifeMonitor);
            applicationContext.registerActivityLifecycleCallbacks(activityTracker);
            StartFromMonitor.init(applicationContext);
            started = true;
            stoped = false;
            ready = new ArrayList<>(readyListeners);
            readyListeners.clear();
        }
        readAdvertisingId(applicationContext);
        // Batches left on disk by an earlier run go out first.
        reporter.reportRomEvents();
        for (OnReadyListener listener : ready) {
            listener.ready();
        }
    }

    /** Stops collecting: the strategies stop and the queued events are saved to disk for next time. */
    public void stop() {
        synchronized (this) {
            if (!started) {
                return;
            }
            stoped = true;
            started = false;
            ReportStrategyUtils.stop();
            if (lifeMonitor != null) {
                applicationContext.unregisterActivityLifecycleCallbacks(lifeMonitor);
                applicationContext.unregisterActivityLifecycleCallbacks(activityTracker);
            }
            if (connectivityReceiver != null) {
                try {
                    applicationContext.unregisterReceiver(connectivityReceiver);
                } catch (IllegalArgumentException ignore) {
                }
                connectivityReceiver = null;
            }
        }
        reporter.saveEventsUrgently();
    }

    public boolean isStoped() {
        return stoped;
    }

    /** Runs the listener now when started, else once startWithConfiguration runs. */
    public void whenReady(OnReadyListener listener) {
        synchronized (this) {
            if (!started) {
                readyListeners.add(listener);
                return;
            }
        }
        listener.ready();
    }

    /** Writes the queued events to the disk cache (e.g. before the process may be killed). */
    public void dumpRamCache() {
        EventReporter r = reporter;
        if (r != null) {
            r.dumpRamCache(EventCache.getInstance().getEvents());
        }
    }

    public Application getApplicationContext() {
        return applicationContext;
    }

    /** The resumed (or last resumed) activity, or null. */
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public String getAppKey() {
        Configuration c = configuration;
        return c == null ? null : c.getAppKey();
    }

    /** The configured scheme and host of the data host, e.g. https://data.example. */
    public String getSchemeAndDomainName() {
        Configuration c = configuration;
        String domain = c == null || TextUtils.isEmpty(c.getCustomDomainName()) ? DEFAULT_DOMAIN : c.getCustomDomainName();
        if (domain.startsWith("http://") || domain.startsWith("https://")) {
            return domain;
        }
        return (c != null && c.isUseHTTPS() ? "https://" : "http://") + domain;
    }

    /** Where event batches are posted: the configured custom URL, else the data host's /report. */
    public String getReportUrl() {
        Configuration c = configuration;
        if (c != null && !TextUtils.isEmpty(c.getCustomEventReportUrl())) {
            return c.getCustomEventReportUrl();
        }
        return getSchemeAndDomainName() + "/report";
    }

    // ---- pages ----

    public void addBlockedActivity(String activitySimpleName) {
        if (!TextUtils.isEmpty(activitySimpleName)) {
            blockedActivities.add(activitySimpleName);
        }
    }

    /** Blocked activities (by simple class name) are not counted as app pages. */
    public boolean isBlockActivity(String activitySimpleName) {
        return activitySimpleName != null && blockedActivities.contains(activitySimpleName);
    }

    /** Names a page (an activity or fragment) for the page events, e.g. by its route. */
    public void setPageAlias(Object page, String alias) {
        if (page != null) {
            synchronized (pageAliases) {
                pageAliases.put(page, alias);
            }
        }
    }

    public String getPageAlias(Object page) {
        if (page == null) {
            return null;
        }
        synchronized (pageAliases) {
            return pageAliases.get(page);
        }
    }

    // ---- identity and device fields ----

    /** A new user signed in (or out): the events from now on carry this user id. */
    public void resetUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getForegroundId() {
        return foregroundId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDensity() {
        return density;
    }

    /** The current network type (WIFI, 4G, ...), read when asked. */
    public String getNetwork() {
        return NetUtils.getNetworkName();
    }

    public String getCarrier() {
        return carrier;
    }

    public String getActivitefrom() {
        return activitefrom;
    }

    public void setActivitefrom(String activitefrom) {
        this.activitefrom = activitefrom;
    }

    public String getAbTest() {
        return abTest;
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    /** The installing store's package name (e.g. com.android.vending), or null for a side load. */
    public String getInstallFrom() {
        return installFrom;
    }

    public String getSystemCountry() {
        Configuration c = configuration;
        return c == null ? null : c.getSystemCountry();
    }

    public String getSystemLanguage() {
        Configuration c = configuration;
        return c == null ? null : c.getSystemLanguage();
    }

    /** The advertising id (read off the main thread at start), else the app's stored one. */
    public String getGaid() {
        if (!TextUtils.isEmpty(gaid)) {
            return gaid;
        }
        AnalyticsConfigService service = ServiceLocator.getService(AnalyticsConfigService.class);
        return service == null ? null : service.getGaid();
    }

    /** The Firebase installation id, as the app's analytics config service knows it. */
    public String getFirebaseInstanceId() {
        AnalyticsConfigService service = ServiceLocator.getService(AnalyticsConfigService.class);
        return service == null ? null : service.getFirebaseInstanceId();
    }

    private void readAdvertisingId(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (info != null && !info.isLimitAdTrackingEnabled()) {
                        gaid = info.getId();
                    }
                } catch (Exception e) {
                    Logger.debug("sprite", "advertising id: %s", e.getMessage());
                }
            }
        }, "dcsdk-gaid");
        thread.setDaemon(true);
        thread.start();
    }

    @SuppressWarnings("deprecation")
    private void readPackageInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            Logger.debug("sprite", "package info: %s", e.getMessage());
        }
        try {
            installFrom = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            installFrom = null;
        }
    }

    /** Keeps the current activity and starts a new foreground id each time the app comes back. */
    private final Application.ActivityLifecycleCallbacks activityTracker = new Application.ActivityLifecycleCallbacks() {
        private int started;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0 && sessionId != null) {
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
            if (started > 0) {
                started--;
            }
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
    };
}
