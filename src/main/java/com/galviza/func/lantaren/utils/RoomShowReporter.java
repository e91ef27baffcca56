/*
 * Sends a room_show report at most once for each item and label pair over the life of one shared,
 * lazily created instance; the recorded item sets only grow.
 */
package com.galviza.func.lantaren.utils;

import com.galviza.audiolive.common.report.ReportBuilder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RoomShowReporter {
    public static volatile RoomShowReporter instance;
    public final HashMap<String, Set<String>> shownItemsByLabel = new HashMap<>();

    public static RoomShowReporter getInstance() {
        if (instance == null) {
            synchronized (RoomShowReporter.class) {
                if (instance == null) {
                    instance = new RoomShowReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so the check and the add happen together. The number i is reported but is not
     * part of the key, so ("A","home") with 3 and then 7 reports only 3, while ("A","hot") reports
     * again.
     */
    public final synchronized void reportRoomShow(int i, String str, String str2) {
        Set set = this.shownItemsByLabel.get(str2);
        if (set == null) {
            set = new HashSet();
            this.shownItemsByLabel.put(str2, set);
        }
        if (!set.contains(str)) {
            new ReportBuilder().eventName("room_show").itemId(str).label(str2).extra(String.valueOf(i)).send();
            set.add(str);
        }
    }
}
