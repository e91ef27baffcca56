package com.netease.caipiao.dcsdk;

/**
 * Run-time state shared by the SDK's monitors: where the app was last brought to the foreground from
 * (a referrer, or "recent history"), set by StartFromMonitor and reported with the next foreground
 * event, then cleared.
 */
public final class DcsdkConfig {
    public static volatile String sourceFrom;

    private DcsdkConfig() {
    }
}
