/*
 * Base for the report strategies: each subclass reacts to invoke, stop and stub calls and sends
 * events through one EventReporter that must be set first.
 */
package com.netease.caipiao.dcsdk.report.strategy;

import com.netease.caipiao.dcsdk.event.Event;
import com.netease.caipiao.dcsdk.report.EventReporter;

import java.util.List;

/**
 * 不同的上报策略；
 */

abstract class ReportStrategy {
    private EventReporter reporter;

    public ReportStrategy() {
    }

    public abstract void invoke();

    public abstract void stop();

    public abstract void stub(StubType type, Object... data);

    public EventReporter getReporter() {
        return reporter;
    }

    /**
     * Drops the events silently while no reporter is set, so a strategy stubbed before setReporter
     * sends nothing.
     */
    public final void report(List<Event> events, int priority) {
        if (reporter != null) {
            reporter.reportEvents(events, priority);
        }
    }

    public void setReporter(EventReporter reporter) {
        this.reporter = reporter;
    }
}
