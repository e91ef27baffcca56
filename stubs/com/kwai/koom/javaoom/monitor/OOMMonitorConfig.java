// Stand-in for KOOM (Kuaishou OOM monitor; the real library needs native heap-dump code):
// Java-heap OOM monitor settings (kept only).
package com.kwai.koom.javaoom.monitor;

import com.kwai.koom.base.MonitorConfig;

/**
 * Only the two uploaders are kept and neither is ever called, unlike KOOM's config, which also
 * carries heap thresholds and analysis limits.
 */
public class OOMMonitorConfig extends MonitorConfig<OOMMonitor> {
    public final OOMHprofUploader hprofUploader;
    public final OOMReportUploader reportUploader;

    OOMMonitorConfig(OOMHprofUploader hprofUploader, OOMReportUploader reportUploader) {
        this.hprofUploader = hprofUploader;
        this.reportUploader = reportUploader;
    }

    public static class Builder implements MonitorConfig.Builder<OOMMonitorConfig> {
        private OOMHprofUploader hprofUploader;
        private OOMReportUploader reportUploader;

        public Builder setHprofUploader(OOMHprofUploader uploader) {
            this.hprofUploader = uploader;
            return this;
        }

        public Builder setReportUploader(OOMReportUploader uploader) {
            this.reportUploader = uploader;
            return this;
        }

        @Override
        public OOMMonitorConfig build() {
            return new OOMMonitorConfig(hprofUploader, reportUploader);
        }
    }
}
