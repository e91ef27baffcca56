package com.netease.caipiao.dcsdk.event;

import com.netease.caipiao.dcsdk.report.strategy.ReportStrategyUtils;
import com.netease.caipiao.dcsdk.report.strategy.StubType;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-memory queue of events not yet handed to the reporter. Each add tells the report strategies
 * the new queue size (TimesReportStrategy reports at 10 events); getEvents takes the queued events
 * out for a report or a dump.
 */
public final class EventCache {
    private static final EventCache INSTANCE = new EventCache();
    private final List<Event> events = new ArrayList<>();

    private EventCache() {
    }

    public static EventCache getInstance() {
        return INSTANCE;
    }

    public void add(Event event) {
        if (event == null) {
            return;
        }
        int size;
        synchronized (events) {
            events.add(event);
            size = events.size();
        }
        ReportStrategyUtils.stub(StubType.ADD_EVENT, size);
    }

    /** Removes and returns every queued event (an empty list when none). */
    public List<Event> getEvents() {
        synchronized (events) {
            List<Event> out = new ArrayList<>(events);
            events.clear();
            return out;
        }
    }
}
