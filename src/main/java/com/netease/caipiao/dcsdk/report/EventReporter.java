/*
 * Turns event-reporting requests into messages that a dedicated background HandlerThread handles
 * one at a time, and whose ReportHandler owns the in-memory and on-disk caches. Each public method
 * only builds a Message with a what code and an optional payload and sends it, so callers never
 * block on file or network work. reportEvents chooses which messages to send from a mode, and
 * falls back to disk caching when the connectivity flag says the network is down. The constructor
 * starts the thread, and stop ends its looper.
 */
package com.netease.caipiao.dcsdk.report;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;

import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.event.Event;
import com.netease.caipiao.dcsdk.event.EventCache;
import com.netease.caipiao.dcsdk.log.Logger;
import com.netease.caipiao.dcsdk.receiver.ConnectivityReceiver;

import java.util.List;

/**
 * Event 上报器
 */
public class EventReporter {

    /**
     * reportEvents compares these values with ==, so any other mode value sends nothing.
     */
    public static final int REPORT_MODE_ONLY_RAM = 0;// 仅通过内存和网络上传
    public static final int REPORT_MODE_WITH_ROM = 1;// 通过内存、SD卡缓存和网络上传
    public static final int REPORT_MODE_CACHE = 2;// 仅将当前数据缓存到SD卡
    public static final int REPORT_MODE_CACHE_AND_REPORT = 3;// 缓存当前数据并上传SD卡缓存

    private HandlerThread reporterThread;
    /**
     * The handler is bound to reporterThread's looper, so every message below is handled in order
     * on that single thread.
     */
    private ReportHandler reporterHandler;

    public EventReporter(Context context) {
        reporterThread = new HandlerThread("EventReporter");
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that has not started.
        reporterThread.start();
        reporterHandler = new ReportHandler(reporterThread.getLooper(), context, this);
    }

    /**
     * <p>
     * 让 ReportHandler Dump 内存缓存，具体细节请查看 {@link ReportHandler#dumpRamCacheById(long, byte[], boolean)}
     * </p>
     *
     * @param id 内存缓存的 ID
     */
    public void cacheRomById(long id) {
        Message message = reporterHandler.obtainMessage();
        message.what = ReportHandler.CACHE_ROM_BY_ID;
        // The id is autoboxed into a Long, which ReportHandler casts back when it handles the
        // message.
        message.obj = id;
        reporterHandler.sendMessage(message);
    }

    /**
     * 清理缓存
     *
     * @param id 上报 Item 的 ID
     */
    public void clearCacheById(long id) {
        Message message = reporterHandler.obtainMessage();
        message.what = ReportHandler.CLEAR_CACHE_BY_ID;
        message.obj = id;
        reporterHandler.sendMessage(message);
    }

    /**
     * <p>
     * 转储内存缓存
     * </p>
     *
     * @param events 待缓存的 Event 列表
     */
    public void dumpRamCache(List<Event> events) {
        Message message = reporterHandler.obtainMessage();
        message.what = ReportHandler.DUMP_RAM_CACHE;
        message.obj = events;
        reporterHandler.sendMessage(message);
    }

    /**
     * 上传事件列表
     *
     * @param events 待上报的 Event 列表
     * @param mode   上报模式
     */
    public void reportEvents(List<Event> events, int mode) {
        // Once the SDK is stopped, events are dropped here: they are neither reported nor cached.
        if (Sprite.getInstance().isStoped()) {
            return;
        }
        // With no network, any mode becomes REPORT_MODE_CACHE. For example, mode 1 then only dumps
        // the events and skips the disk upload.
        if (!ConnectivityReceiver.netWorkOK) {
            mode = REPORT_MODE_CACHE;
        }
        if (mode == REPORT_MODE_ONLY_RAM) {
            Logger.debug("report", "reporter: REPORT_MODE_ONLY_RAM");
            reportRamEvents(events);
        } else if (mode == REPORT_MODE_WITH_ROM) {
            Logger.debug("report", "reporter: REPORT_MODE_WITH_ROM");
            reportRamEvents(events);
            // The RAM message is queued before the disk scan, so the handler puts the new batch
            // into ramCache first and the scan then treats its id as already pending.
            reportRomEvents();
        } else if (mode == REPORT_MODE_CACHE) {
            Logger.debug("report", "reporter: REPORT_MODE_CACHE");
            // dumpRamCache sends even an empty or null list, so the handler still flushes its
            // existing RAM cache to disk.
            dumpRamCache(events);
        } else if (mode == REPORT_MODE_CACHE_AND_REPORT) {
            Logger.debug("report", "reporter: REPORT_MODE_CACHE_AND_REPORT");
            dumpRamCache(events);
            reportRomEvents();
        }
    }

    /**
     * 上报 Rom 中的 Event
     */
    public void reportRomEvents() {
        Message message = reporterHandler.obtainMessage();
        message.what = ReportHandler.REPORT_ROM_CACHE;
        reporterHandler.sendMessage(message);
    }

    /**
     * 上报 Event 列表
     *
     * @param events 待上报的 Event 列表
     */
    private void reportRamEvents(List<Event> events) {
        // A null or empty list sends no message at all.
        if (events != null && events.size() > 0) {
            Message message = reporterHandler.obtainMessage();
            message.what = ReportHandler.REPORT_EVENTS;
            message.obj = events;
            reporterHandler.sendMessage(message);
        }
    }

    /**
     * 停止线程
     */
    public void stop() {
        // After quit, the looper discards pending messages and handles nothing more.
        reporterThread.quit();
    }

    /**
     * <p>
     * 停止任务队列正在执行的任务，立即保存事件到磁盘
     * </p>
     */
    public void saveEventsUrgently() {
        // Removing every queued message drops pending reports and dumps, so the dump sent next is
        // the only work left. It writes the current EventCache events and every RAM-cache entry to
        // disk.
        reporterHandler.removeCallbacksAndMessages(null);
        Message message = reporterHandler.obtainMessage();
        message.what = ReportHandler.DUMP_RAM_CACHE;
        message.obj = EventCache.getInstance().getEvents();
        reporterHandler.sendMessage(message);
    }

}
