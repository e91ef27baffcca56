package com.netease.caipiao.dcsdk.event;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.MessageLite;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.event.utils.CommonMsgUtils;
import com.netease.caipiao.dcsdk.utils.TimeUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * One collected event. A subclass gives its wire type and builds its protobuf message; toByteArray
 * frames the message for an upload batch: the type (2 bytes), the message length (4 bytes, big
 * endian), then the message, so that batches can be plain concatenations of events
 * (ReportHandler.getBytesFromEvents).
 * The static factories build the app and page lifecycle events the SDK's monitors add.
 */
public abstract class Event {
    /** Wire type of the app lifecycle events (cold start, foreground, background). */
    static final short TYPE_APP = 1001;
    /** Wire type of the page events (resumed, paused). */
    static final short TYPE_PAGE = 1002;

    private String eventName;
    private final long time = TimeUtils.currentTimeMillis();
    private List<ProtoEvent.MapItem> info;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /** When the event happened (the SDK's server-corrected clock). */
    public long getTime() {
        return time;
    }

    /** The event's own key/value items, or null when it has none. */
    public List<ProtoEvent.MapItem> getInfo() {
        return info;
    }

    void addInfo(String key, String value) {
        if (info == null) {
            info = new ArrayList<>();
        }
        info.add(ProtoEvent.MapItem.newBuilder().setKey(key).setValue(value == null ? "" : value).build());
    }

    /** The protobuf message of this event, or null when there is nothing to report. */
    public abstract MessageLite toMessage();

    public abstract short getType();

    /** The framed bytes of this event, or null when toMessage gives none. */
    public byte[] toByteArray() {
        MessageLite message = toMessage();
        if (message == null) {
            return null;
        }
        byte[] body = message.toByteArray();
        return ByteBuffer.allocate(6 + body.length).putShort(getType()).putInt(body.length).put(body).array();
    }

    @Override
    public String toString() {
        return "Event{type=" + getType() + ", name=" + eventName + ", time=" + time + "}";
    }

    public static Event fromAppColdStart(Context context) {
        return new LifecycleEvent(TYPE_APP, "app_cold_start", null);
    }

    public static Event fromAppForground(Context context) {
        return fromAppForground(context, null);
    }

    /** Foreground entry; {@code from} (a referrer or "recent history") is reported when known. */
    public static Event fromAppForground(Context context, String from) {
        LifecycleEvent event = new LifecycleEvent(TYPE_APP, "app_foreground", null);
        if (!TextUtils.isEmpty(from)) {
            event.addInfo("from", from);
        }
        return event;
    }

    public static Event fromAppBackground(Context context) {
        return new LifecycleEvent(TYPE_APP, "app_background", null);
    }

    public static Event fromActivityResumed(Activity activity) {
        return new LifecycleEvent(TYPE_PAGE, "page_resume", pageName(activity));
    }

    public static Event fromActivityPaused(Activity activity) {
        return new LifecycleEvent(TYPE_PAGE, "page_pause", pageName(activity));
    }

    /** The page's alias (set by the app for routed pages), else the activity's simple name. */
    private static String pageName(Activity activity) {
        String alias = Sprite.getInstance().getPageAlias(activity);
        return TextUtils.isEmpty(alias) ? activity.getClass().getSimpleName() : alias;
    }

    /** App and page lifecycle events: the event name, the page (as refer) and the common items. */
    private static final class LifecycleEvent extends Event {
        private final short type;
        private final String page;

        LifecycleEvent(short type, String name, String page) {
            this.type = type;
            this.page = page;
            setEventName(name);
        }

        @Override
        public MessageLite toMessage() {
            ProtoEvent.TalkUserOptionalMsg.Builder message = ProtoEvent.TalkUserOptionalMsg.newBuilder()
                    .setEventName(getEventName())
                    .setRefer(page == null ? "" : page)
                    .addAllItem(CommonMsgUtils.getCommonMsg());
            if (getInfo() != null) {
                message.addAllItem(getInfo());
            }
            return message.build();
        }

        @Override
        public short getType() {
            return type;
        }
    }
}
