/*
 * Sends analytics reports through ReportBuilder, one builder field per argument. The
 * twelve-argument overload routes to reportEventWithDefaults, which blanks the masked arguments
 * and then calls the eleven-argument reportEvent, so the chain ends there. reportEventOnce records
 * a key per eventName, refer and tag in the shared static reportedKeys map, which the shown code
 * only adds to, so a repeated combination is dropped while its key stays in the map.
 */
package com.galviza.audiolive.common.utils;

import com.galviza.audiolive.common.report.ReportBuilder;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class EventReporter2 {

    /**
     * Public and mutable; its keys are the eventName_refer_tag strings built in reportEventOnce,
     * and every value stored here is true.
     */
    @NotNull
    public static final LinkedHashMap<String, Boolean> reportedKeys =
            new LinkedHashMap<String, Boolean>();

    public static void reportEvent(String eventName, String itemId, String refer, String actionParam,
                                   String label, String extra, String extra1, String extra2,
                                   String extra3, String extra4, boolean immediate) {
        new ReportBuilder()
                .eventName(eventName)
                .itemId(itemId)
                .refer(refer)
                .actionParam(actionParam)
                .label(label)
                .extra(extra)
                .extra1(extra1)
                .extra2(extra2)
                .extra3(extra3)
                .extra4(extra4)
                .send(immediate);
    }

    /** The same report under the name the dispatchers call it by. */
    public static void reportEvent(String eventName, String itemId, String refer, String actionParam,
                                   String label, String extra, String extra1, String extra2,
                                   String extra3, String extra4, boolean immediate, int defaultMask) {
        reportEventWithDefaults(eventName, itemId, refer, actionParam, label, extra, extra1, extra2,
                extra3, extra4, immediate, defaultMask);
    }

    /**
     * Bit (1 << n) of defaultMask replaces the n-th argument (eventName being 0) with its
     * default: "" for the strings, false for immediate.
     */
    public static void reportEventWithDefaults(String eventName, String itemId, String refer,
                                               String actionParam, String label, String extra,
                                               String extra1, String extra2, String extra3,
                                               String extra4, boolean immediate, int defaultMask) {
        // eventName is passed unchanged because no bit is tested for it; e.g. mask 0x402 sends
        // itemId as "" and forces immediate to false.
        reportEvent(eventName,
                (defaultMask & 0x2) != 0 ? "" : itemId,
                (defaultMask & 0x4) != 0 ? "" : refer,
                (defaultMask & 0x8) != 0 ? "" : actionParam,
                (defaultMask & 0x10) != 0 ? "" : label,
                (defaultMask & 0x20) != 0 ? "" : extra,
                (defaultMask & 0x40) != 0 ? "" : extra1,
                (defaultMask & 0x80) != 0 ? "" : extra2,
                (defaultMask & 0x100) != 0 ? "" : extra3,
                (defaultMask & 0x200) != 0 ? "" : extra4,
                (defaultMask & 0x400) != 0 ? false : immediate);
    }

    /**
     * 相同的 eventName、refer 和 tag 组合只上报一次
     *
     * @param eventName  事件名称
     * @param itemId     itemId
     * @param extra      作为 extra 字段上报
     * @param tag        作为 extra1 字段上报,并用于判断是否已上报
     */
    public static void reportEventOnce(String eventName, String itemId, String refer, String extra,
                                       String tag) {
        try {
            // Plain concatenation turns a null part into "null", so event "play", refer null and
            // tag "t" give the key "play_null_t".
            String key = eventName + "_" + refer + "_" + tag;
            if (reportedKeys.containsKey(key)) {
                return;
            }
            reportedKeys.put(key, true);
        } catch (Exception e) {
            // Any failure while checking or storing the key skips the report entirely.
            e.printStackTrace();
            return;
        }

        // Mask 512 is 0x200, so the null extra4 goes out as ""; actionParam, label, extra2 and
        // extra3 are already empty, tag is sent as extra1, and immediate stays true because 0x400
        // is not set.
        reportEventWithDefaults(eventName, itemId, refer, "", "", extra, tag, "", "", null, true, 512);
    }

}
