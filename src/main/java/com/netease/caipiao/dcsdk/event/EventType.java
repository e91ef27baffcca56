package com.netease.caipiao.dcsdk.event;

/**
 * Kinds of collected view events; the event name is the key under which a view's data paths are
 * kept (ViewInfo.getDataPathes) and reported.
 */
public enum EventType {
    LIST_SCANNING("list_scanning");

    private final String eventName;

    EventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
