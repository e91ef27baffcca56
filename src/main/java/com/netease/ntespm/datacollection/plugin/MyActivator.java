/*
 * Starts and stops the data-collection plugin. Start stores the bundle context in the shared
 * factory, reads channel, country and system locale from the analytics bridge when one exists,
 * builds a collector Configuration, registers the data services with the context, and only then
 * starts the Sprite singleton. Stop releases the custom service reference and stops Sprite; it
 * checks the stored registration for null, so it tolerates running without a prior start.
 */
package com.netease.ntespm.datacollection.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.netease.caipiao.dcsdk.Configuration;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.plugin.datacollection.service.AnalyticsConfigService;
import com.netease.plugin.datacollection.service.DataCollectionCustomService;
import com.netease.plugin.datacollection.service.NewsDataService;
import com.netease.plugin.datacollection.service.impl.DataCollectionConfigServiceImpl;
import com.netease.plugin.datacollection.service.impl.NewsDataServiceImpl;
import com.galviza.audiolive.common.config.AppUrls;
import com.galviza.audiolive.common.service.AnalyticsConfigServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

import app.analytics2.ReportHolder;
import app.analytics3.EventParamsBuilder;
import app.util2.ReferrerUtils;
import app.util.MiscUtils;

public class MyActivator implements BundleActivator {

    /**
     * Snapshot modes for the configuration; SNAPSHOT_MODE_DISABLE has no initializer, so it holds
     * the int default 0.
     */
    public static int SNAPSHOT_MODE_AUTO = 1;
    public static int SNAPSHOT_MODE_MANUAL = 2;
    public static int SNAPSHOT_MODE_DISABLE;
    /**
     * The fragment key holds a "|"-separated list of fragment names in default shared preferences.
     */
    public static final String PREFERENCE_KEY_DATA_COLLECTION_INSTALLATION = "data_collection_installation";
    public static final String PREFERENCE_KEY_DATA_COLLECTION_FRAGMENT = "data_collection_fragment";

    private static List<String> getCollectedPackageNames(final Context context) {
        List<String> collectedPackageNames = new ArrayList<>();
        return collectedPackageNames;
    }

    /**
     * Splits the stored fragment string on "|" and keeps first occurrences in their original
     * order, e.g. "a|b|a" gives [a, b]. A null context, a missing or empty preference, or any
     * Throwable returns whatever list was built so far, which is empty before parsing begins.
     */
    private static List<String> getFragmentNamesAsActivities(Context context) {
        List<String> list = new ArrayList<>();
        try {
            if (context == null)
                return list;
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            if (sp == null)
                return list;
            String fragmentString = sp.getString(PREFERENCE_KEY_DATA_COLLECTION_FRAGMENT, null);
            if (TextUtils.isEmpty(fragmentString))
                return list;
            // The pipe is escaped because split takes a regular expression, where a bare "|" would
            // match the empty string and split between every character.
            String[] fragments = fragmentString.split("\\|");
            if (fragments.length <= 0)
                return list;
            for (String fragment : fragments) {
                // Each fragment is compared against every entry already kept, so the cost grows
                // quadratically with the number of fragments.
                boolean isNewFragment = true;
                for (String fullPath : list) {
                    if (TextUtils.isEmpty(fragment) || fullPath.equals(fragment)) {
                        isNewFragment = false;
                    }
                }
                if (isNewFragment)
                    list.add(fragment);
            }
        } catch (Throwable ignore) {
        }
        return list;
    }

    /**
     * Kept so onStop can release this service's reference.
     */
    private ServiceRegistration serviceRegistration2;

    @Override
    public void onStart(BundleContext context) {
        // Stored first so that, for the rest of start-up, isRunningStandAlong no longer
        // short-circuits on a null context.
        BundleContextFactory.getInstance().setBundleContext(context);
        Context appContext = context.getAPKContext().getApplicationContext();
        // Defaults used when no analytics bridge is available: auto snapshot mode, a fixed
        // channel, an "unknown" country, and empty system country and language.
        int defaultSnapshotMode = SNAPSHOT_MODE_AUTO;
        String channel = "googleplay";
        String country = "unknown";
        String systemCountry = "";
        String systemLanguage = "";

        // When either the static builder or its bridge is null, the defaults above go into the
        // configuration and the analytics config service is not registered.
        EventParamsBuilder provider = ReportHolder.builder;
        AnalyticsConfigServiceImpl impl = provider != null ? provider.getServiceBridge() : null;
        if (impl != null) {
            channel = MiscUtils.getFirstChannel();
            country = impl.getUserCountry();
            systemCountry = ReferrerUtils.getSystemCountry();
            systemLanguage = ReferrerUtils.getSystemLanguage();
        }
        // The fragments read from preferences are passed to setFragmentPages, location reporting
        // is switched on, and the custom event report URL comes from AppUrls.
        Configuration config = new Configuration(context.getAPKContext(), "appKey", country, channel)
                .setSnapshotMode(defaultSnapshotMode)
                .setAppPackageNames(getCollectedPackageNames(appContext))
                .setFragmentPages(getFragmentNamesAsActivities(appContext))
                .setForGame(false)
                .setEnableReportLocation(true)
                .setCustomEventReportUrl(AppUrls.getReportUrl())
                .setSystemCountry(systemCountry)
                .setSystemLanguage(systemLanguage)
                .checkNavigationBar();
        config.configPages(true);
        // Services are registered under their interface names with no properties; only the custom
        // config registration is kept in a field.
        if (impl != null) context.registerService(AnalyticsConfigService.class.getName(), impl, null);
        context.registerService(NewsDataService.class.getName(), new NewsDataServiceImpl(), null);
        serviceRegistration2 = context.registerService(DataCollectionCustomService.class.getName(), new DataCollectionConfigServiceImpl(), null);
        // Sprite starts last, after the configuration is complete and all services are registered.
        Sprite.getInstance().startWithConfiguration(config);
    }

    @Override
    public void onStop(BundleContext context) {
        // Only the custom config service reference is released here; the other two registrations
        // are not held by this class, and Sprite is stopped either way.
        if (serviceRegistration2 != null)
            context.ungetService(serviceRegistration2.getReference());
        Sprite.getInstance().stop();
    }
}
