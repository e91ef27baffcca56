/*
 * Runs on the reporter thread and keeps serialized event batches keyed by a System.nanoTime id in
 * two places: a LongSparseArray in memory, and one file per id in a private app directory, named
 * by that id. New batches are serialized, kept in memory and handed to ReportRequest, while disk
 * files are read back at most one per REPORT_ROM_CACHE message. An id present in ramCache counts
 * as pending, so the disk scan skips it. CLEAR_CACHE_BY_ID removes both copies, and
 * CACHE_ROM_BY_ID moves the memory copy to disk.
 */
package com.netease.caipiao.dcsdk.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.collection.LongSparseArray;

import com.netease.caipiao.dcsdk.DcsdkBuildConfig;
import com.netease.caipiao.dcsdk.event.Event;
import com.netease.caipiao.dcsdk.log.Logger;
import com.netease.caipiao.dcsdk.utils.DataDiagnoseUtils;
import com.netease.caipiao.dcsdk.utils.MonkeyUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 处理上传请求
 */
public class ReportHandler extends Handler {

    /**
     * These are the message codes EventReporter sets; handleMessage ignores any other code.
     */
    static final int CLEAR_CACHE_BY_ID = 0;
    static final int CACHE_ROM_BY_ID = 1;
    static final int REPORT_EVENTS = 2;
    static final int REPORT_ROM_CACHE = 3;
    static final int DUMP_RAM_CACHE = 4;

    private static final String ROM_CACHE_DIR = "dc";
    /**
     * The check runs before each new file is written and deletes at most one file, only when the
     * count already exceeds 300. So 301 files become 300 and then 301 again after the write.
     */
    private static final int ROM_CACHE_FILE_MAX_NUMBER = 300;// 磁盘上缓存文件的最大数量，实际数量可能超过这个值

    /**
     * Maps an id to the concatenated bytes of its batch.
     */
    private LongSparseArray<byte[]> ramCache = new LongSparseArray<>();
    private final File romCacheDir;
    private final String romCachePath;
    private ReportRequest reportRequest;

    public ReportHandler(Looper looper, Context context, EventReporter eventReporter) {
        super(looper);
        reportRequest = new ReportRequest(eventReporter);
        // getDir creates the private directory if it does not yet exist.
        romCacheDir = context.getDir(ROM_CACHE_DIR, Context.MODE_PRIVATE);
        romCachePath = romCacheDir.getAbsolutePath() + File.separator;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case CLEAR_CACHE_BY_ID: {
                Long id = (Long) msg.obj;
                Logger.debug("report", "handler: CLEAR_CACHE_BY_ID(%d)", id);
                ramCache.remove(id);
                // File.delete returns false when the file is missing, so clearing an id that was
                // never written to disk is harmless.
                new File(romCachePath + id).delete();
                break;
            }

            case CACHE_ROM_BY_ID: {
                Long id = (Long) msg.obj;
                Logger.debug("report", "handler: CACHE_ROM_BY_ID(%d)", id);
                // data is null when the id is not in ramCache, and dumpRamCacheById then writes
                // nothing.
                byte[] data = ramCache.get(id);
                // true makes dumpRamCacheById drop the memory entry once the file is written or
                // already exists.
                dumpRamCacheById(id, data, true);
                break;
            }

            case DUMP_RAM_CACHE: {
                List events = (List) msg.obj;
                if (events != null && events.size() > 0) {
                    // The new batch goes straight to a file and is never put into ramCache.
                    long id = System.nanoTime();
                    if (DcsdkBuildConfig.monkeySwitchOn) {
                        MonkeyUtils.recordEventPackage(id, events);
                    }
                    dumpRamCacheById(id, getBytesFromEvents(events), false);
                }
                // Every RAM entry is also written with false, so it stays in memory as pending
                // while a disk copy now exists. Ids whose file already exists are skipped.
                int size = ramCache.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        Long id = ramCache.keyAt(i);
                        byte[] data = ramCache.get(id);
                        dumpRamCacheById(id, data, false);
                    }
                }
                break;
            }

            case REPORT_ROM_CACHE: {
                if (romCacheDir == null) {
                    return;
                }
                File[] files = romCacheDir.listFiles();
                if (files == null || files.length <= 0) {
                    return;
                }
                File file = null;
                for (int j = 0; j < files.length; j++) {
                    file = files[j];
                    // Every file in the directory must have a name that parses as a long id.
                    long id = Long.valueOf(file.getName());
                    // Only the first listed file whose id is not pending is read and reported. For
                    // example, with files 5 and 7 where 5 is in ramCache, only 7 is uploaded.
                    if (ramCache.get(id, null) == null) {
                        // 如果缓存中不存在，则上传该缓存
                        Logger.debug("report", "handler: REPORT_ROM_CACHE(%d)", id);
                        // readEvent may return null for an empty or unreadable file, and that null
                        // is still stored and passed on.
                        byte[] data = readEvent(file);
                        ramCache.put(id, data);
                        reportRequest.reportFileEvents(id, data);
                        break;
                    }
                }
                break;
            }

            case REPORT_EVENTS: {
                List events = (List) msg.obj;
                if (events != null && events.size() > 0) {
                    long id = System.nanoTime();
                    if (DcsdkBuildConfig.monkeySwitchOn) {
                        MonkeyUtils.recordEventPackage(id, events);
                    }
                    Logger.debug("report", "handler: REPORT_EVENTS(%d:%d events)", id, events.size());
                    byte[] data = getBytesFromEvents(events);
                    // Storing the batch marks the id as pending, so a later dump copies it to disk
                    // and the disk scan skips its file.
                    ramCache.put(id, data);
                    reportRequest.reportEvents(id, data);
                }
                break;
            }
        }

    }

    /**
     * 转储内存缓存的 Event 列表
     *
     * @param id           待转储 Event 列表 ID
     * @param data         待转储 Event 列表数据
     * @param inReporQueue 该 Event 列表对应缓存是否正在上报队列
     */
    private void dumpRamCacheById(long id, byte[] data, boolean inReporQueue) {
        // Null or empty data writes nothing and leaves ramCache unchanged.
        if (data != null && data.length > 0) {
            Logger.debug("report", "handler: DUMP_RAM_CACHE (%d)", id);
            File file = new File(romCachePath + String.valueOf(id));
            // A file with this id means the batch is already on disk, so it is not rewritten.
            if (!file.exists()) {
                checkRomCacheLimit();
                try {
                    FileOutputStream outputStream = new FileOutputStream(romCachePath + String.valueOf(id));
                    try {
                        outputStream.write(data);
                    } finally {
                        outputStream.close();
                    }
                    // The memory entry is removed only after a successful write. When the write
                    // fails, the entry stays so the batch is kept.
                    if (inReporQueue) {
                        ramCache.remove(id);
                    }
                } catch (FileNotFoundException e) {
                    if (DcsdkBuildConfig.monkeySwitchOn) {
                        MonkeyUtils.recordPackageDumpFailed(id);
                    }
                    DataDiagnoseUtils.ramCacheDumpFailed(data.length);
                } catch (IOException e) {
                    if (DcsdkBuildConfig.monkeySwitchOn) {
                        MonkeyUtils.recordPackageDumpFailed(id);
                    }
                    DataDiagnoseUtils.ramCacheDumpFailed(data.length);
                }
            } else {
                if (inReporQueue) {
                    ramCache.remove(id);
                }
            }
        }
    }

    /**
     * 限制 Rom 中缓存的 Event 列表的数量
     */
    private void checkRomCacheLimit() {
        if (romCacheDir != null) {
            if (romCacheDir.listFiles() != null) {
                if (romCacheDir.listFiles().length > ROM_CACHE_FILE_MAX_NUMBER) {
                    File[] files = romCacheDir.listFiles();
                    File minCache = null;
                    for (int k = 0; k < files.length; k++) {
                        // Names are compared as strings. For ids with the same number of digits
                        // this matches numeric order, so the earliest nanoTime id is the one
                        // deleted.
                        if (minCache == null || minCache.getName().compareTo(files[k].getName()) > 0) {
                            minCache = files[k];
                        }
                    }
                    if (minCache != null) {
                        if (DcsdkBuildConfig.monkeySwitchOn) {
                            MonkeyUtils.recordPackagesdCacheDeleted(minCache.getName());
                        }
                        minCache.delete();
                    }
                }
            }
        }

    }

    /**
     * 读取 Rom 中的 Event 列表缓存
     *
     * @param file 待读取的 Event 列表缓存文件
     * @return 对应的 Event 列表数据
     */
    private byte[] readEvent(File file) {
        if (file == null) {
            return null;
        }
        // The length is cast to int, and a zero-length file yields null.
        int size = (int) file.length();
        if (size <= 0) {
            return null;
        }
        byte[] bytes = new byte[size];
        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            try {
                // The file is read with a single call into a buffer sized to the file's length.
                buf.read(bytes, 0, bytes.length);
            } finally {
                buf.close();
            }
            return bytes;
        } catch (IOException e) {
            DataDiagnoseUtils.readSdCacheFailed(bytes.length);
            return null;
        }
    }

    /**
     * 获取 Event 列表对应的数据
     *
     * @param events 待获取的 Event 列表
     * @return Event 列表对应的数据
     */
    private byte[] getBytesFromEvents(List<Event> events) {
        // Each event's bytes are concatenated in list order, with no separator or length prefix,
        // and events whose bytes are null are skipped. For example, events yielding 3 bytes, null
        // and 5 bytes give an 8-byte array.
        if (events == null || events.size() <= 0) {
            return null;
        }
        int totalLen = 0;
        List<byte[]> list = new ArrayList<>(events.size());
        for (Event event : events) {
            byte[] bytes = event.toByteArray();
            if (bytes != null) {
                list.add(bytes);
                totalLen += bytes.length;
            }
        }
        // When every event yields null or empty bytes, the result is null, and dumpRamCacheById
        // then writes nothing.
        if (totalLen <= 0) {
            return null;
        }
        byte[] eventsBytes = new byte[totalLen];
        int start = 0;
        for (byte[] bytes : list) {
            if (bytes != null) {
                // start advances by each chunk's length, so chunks sit back to back and the last
                // one ends exactly at totalLen.
                System.arraycopy(bytes, 0, eventsBytes, start, bytes.length);
                start = start + bytes.length;
            }
        }
        return eventsBytes;
    }

}
