package com.netease.caipiao.dcsdk.report.strategy;

/**
 * The points at which the report strategies are told something happened: an event was queued (with
 * the queue size), the app came to the foreground, the app went to the background.
 */
public enum StubType {
    ADD_EVENT,
    FORE_GROUND,
    BACK_GROUND
}
