/*
 * Keeps on disk, per room key, the wall-clock time the room was last reported, so reports can be
 * limited to one per 24 hours. saveReportTime writes the current time, loadReportTime reads it by
 * room system id and caches it on the RoomInfo, and needsReport uses that cached value and reads
 * disk only when it is null. Each read or write opens and closes its own DiskLruCache over a
 * report_room_list directory.
 */
package com.galviza.func.lantaren.ui.roomlist;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;

import java.io.File;
import java.io.IOException;

import app.cache.CacheDirHolder;

public final class RoomListReportCache {
    /**
     * The lazy singleton is volatile so that the double-checked locking in getInstance publishes a
     * fully built object.
     */
    public static volatile RoomListReportCache instance;
    public final CacheDirHolder diskCache;

    public RoomListReportCache() {
        File file;
        // The external cache is used only when storage is mounted and the directory resolves, and
        // otherwise the internal cache directory is used.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            file = FwApp.appContext.getExternalCacheDir();
        } else {
            file = null;
        }
        if (file == null) {
            file = FwApp.appContext.getCacheDir();
        }
        this.diskCache = new CacheDirHolder(new File(file, "report_room_list"));
    }

    public static RoomListReportCache getInstance() {
        if (instance == null) {
            synchronized (RoomListReportCache.class) {
                if (instance == null) {
                    instance = new RoomListReportCache();
                }
            }
        }
        return instance;
    }

    /**
     * Null or empty keys are ignored. Later reads look up the room system id as a decimal string,
     * so callers must save under that same key.
     */
    public final void saveReportTime(String str) {
        if (!TextUtils.isEmpty(str)) {
            long currentTimeMillis = System.currentTimeMillis();
            CacheDirHolder cacheDirHolder = this.diskCache;
            String content = String.valueOf(currentTimeMillis);
            cacheDirHolder.getClass();
            try {
                // Opens with app version 1, one value per entry and a 5,242,880-byte limit, only
                // for this single write.
                DiskLruCache open = DiskLruCache.open(cacheDirHolder.cacheDir, 1, 1, 5242880L);
                DiskLruCache.Editor edit = null;
                try {
                    edit = open.edit(str);
                    edit.set(0, content);
                    edit.commit();
                } finally {
                    if (edit != null) {
                        // If edit, set or commit throws, this discards the partial entry, and
                        // after a successful commit it has no effect.
                        edit.abortUnlessCommitted();
                    }
                    open.close();
                }
            } catch (IOException e) {
                // IO failures are only logged, so a failed save leaves the old time and the room
                // may be reported again.
                e.printStackTrace();
            }
        }
    }

    public final long loadReportTime(@NonNull RoomInfo roomInfo) {
        String key = String.valueOf(roomInfo.getRoomSystemId());
        CacheDirHolder cacheDirHolder = this.diskCache;
        cacheDirHolder.getClass();
        String str = null;
        try {
            DiskLruCache open = DiskLruCache.open(cacheDirHolder.cacheDir, 1, 1, 5242880L);
            try {
                // A missing key gives a null value, which ends in a report time of 0.
                DiskLruCache.Value value = open.get(key);
                if (value != null) {
                    str = value.getString(0);
                }
            } finally {
                open.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing, empty or non-numeric stored value all fall through to 0.
        if (!TextUtils.isEmpty(str)) {
            try {
                long parseLong = Long.parseLong(str);
                roomInfo.setReportTime(Long.valueOf(parseLong));
                return parseLong;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Caching 0 instead of leaving null lets later needsReport calls on this RoomInfo skip the
        // disk read.
        roomInfo.setReportTime(0L);
        return 0L;
    }

    public final boolean needsReport(RoomInfo roomInfo) {
        Long l;
        // A null room always counts as needing a report.
        if (roomInfo != null) {
            Long reportTime = roomInfo.getReportTime();
            if (reportTime == null) {
                l = Long.valueOf(loadReportTime(roomInfo));
            } else {
                l = reportTime;
            }
            // Report at most once per day
            if (Math.abs(System.currentTimeMillis() - l.longValue()) < 86400000L) {
                // A time saved 23 hours ago differs by 82,800,000 ms, under 86,400,000, so this
                // returns false, while at 25 hours it returns true. Because of abs, times up to a
                // day in the future also block. A stored 0 always passes.
                return false;
            }
        }
        return true;
    }
}
