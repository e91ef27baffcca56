// Stand-in for KOOM (Kuaishou OOM monitor; the real library needs native heap-dump code):
// records the common config and the monitor configs it is given; the monitors report nothing.
package com.kwai.koom.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MonitorManager {
    private static CommonConfig commonConfig;
    private static final List<MonitorConfig<?>> CONFIGS = new ArrayList<>();

    private MonitorManager() {
    }

    public static synchronized void initCommonConfig(CommonConfig config) {
        commonConfig = config;
    }

    public static synchronized CommonConfig getCommonConfig() {
        return commonConfig;
    }

    public static void onApplicationCreate() {
    }

    public static synchronized void addMonitorConfig(MonitorConfig<?> config) {
        if (config != null) CONFIGS.add(config);
    }

    public static synchronized List<MonitorConfig<?>> getMonitorConfigs() {
        return Collections.unmodifiableList(new ArrayList<>(CONFIGS));
    }
}
