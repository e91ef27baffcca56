// Stand-in for NetEase's PluginUtils (com.netease.tech.plugin.utils, an internal NetEase framework not
// on Maven Central): plugin states for the UI bus. The plugins this app routes to are compiled into it,
// so every plugin is ready (status 1; 2 and 5 mean unavailable, 3 pending, as UIBusServiceImpl reads
// them) unless marked otherwise; startPlugin records the start and asks the apkplug framework, when
// started, to load the bundle.
package com.netease.tech.plugin.utils;

import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.framework.FrameworkInstance;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginUtils {
    public static final int STATUS_READY = 1;
    public static final int STATUS_UNAVAILABLE = 2;
    public static final int STATUS_PENDING = 3;
    public static final int STATUS_DISABLED = 5;

    private static final Map<String, Integer> STATES = new ConcurrentHashMap<>();
    private static final Set<String> STARTED = ConcurrentHashMap.newKeySet();

    private PluginUtils() {
    }

    public static int getPluginStatus(String pluginId) {
        if (pluginId == null) {
            return STATUS_UNAVAILABLE;
        }
        Integer state = STATES.get(pluginId);
        return state == null ? STATUS_READY : state;
    }

    public static void setPluginStatus(String pluginId, int status) {
        STATES.put(pluginId, status);
    }

    /** True when the plugin can be started now. */
    public static boolean checkPluginStatus(String pluginId, boolean showTips) {
        return getPluginStatus(pluginId) == STATUS_READY;
    }

    public static void startPlugin(String pluginId, boolean showTips) {
        if (pluginId == null || !checkPluginStatus(pluginId, showTips)) {
            return;
        }
        STARTED.add(pluginId);
        FrameworkInstance framework = FrameworkFactory.getInstance().getFramework();
        if (framework != null) {
            framework.getSystemBundleContext().loadBundle(pluginId);
        }
    }

    public static boolean isStarted(String pluginId) {
        return STARTED.contains(pluginId);
    }
}
