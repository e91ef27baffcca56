package com.netease.caipiao.dcsdk.report.strategy;

/**
 * The report strategies in force, each one instance: report every 10 queued events, and report
 * (foreground) or cache and report (background) on app state changes.
 */
enum ReportStrategyConstants {
    TIMES(new TimesReportStrategy()),
    FORE_BACKGROUND(new ForeBackgroundReportStrategy());

    private final ReportStrategy strategy;

    ReportStrategyConstants(ReportStrategy strategy) {
        this.strategy = strategy;
    }

    ReportStrategy getStrategy() {
        return strategy;
    }
}
