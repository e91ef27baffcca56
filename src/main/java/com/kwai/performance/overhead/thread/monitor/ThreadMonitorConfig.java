/*
 * Configuration for ThreadMonitor that holds a polling interval and a leak listener. The nested
 * builder collects both through public fields and passes them to the constructor, while the
 * timeout is fixed by the class itself.
 */
package com.kwai.performance.overhead.thread.monitor;

import com.kwai.koom.base.MonitorConfig;

public final class ThreadMonitorConfig extends MonitorConfig<ThreadMonitor> {
    public final long intervalMillis;

    public ThreadLeakListener listener;
    /**
     * Fixed at 60000 ms, one minute; neither the constructor nor the builder can change it.
     */
    public final long timeoutMillis = 60000L;

    public static final class ThreadMonitorConfigBuilder implements Builder<ThreadMonitorConfig> {
        public long intervalMillis;

        public ThreadLeakListener listener;

        public ThreadMonitorConfigBuilder() {
        }

        @Override // com.kwai.koom.base.MonitorConfig.Builder
        public ThreadMonitorConfig build() {
            // Unset builder fields reach the constructor as 0 and null, since nothing here checks
            // them.
            return new ThreadMonitorConfig(intervalMillis, listener);
        }
    }

    public ThreadMonitorConfig(long interval, ThreadLeakListener handler) {
        intervalMillis = interval;
        listener = handler;
    }
}
