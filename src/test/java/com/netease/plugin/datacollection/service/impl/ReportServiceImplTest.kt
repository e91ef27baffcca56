/*
 * Robolectric test that dumpRamCache on the IReportService provider, found through ARouter, writes
 * an event still held in memory into the private dc directory. It sends one event, idles the main
 * looper, requests the dump, then polls the directory for up to ten seconds and reads its single
 * file.
 */
package com.netease.plugin.datacollection.service.impl

import android.content.Context
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.framework.base.FwApp
import com.netease.plugin.datacollection.service.IReportService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The analytics report provider (/plugin_analytics/IReportService) over the data collection the app's start-up runs. */
@RunWith(RobolectricTestRunner::class)
class ReportServiceImplTest {

    @Test
    fun dumpingTheRamCacheWritesTheEventsNotYetSentToTheDiskCache() {
        ReportBuilder("room_click").itemId("r1").send() // one event: below a batch, it stays in memory
        // Runs the send's work posted to the main looper before the dump is requested.
        shadowOf(Looper.getMainLooper()).idle()
        ARouter.getInstance().navigation(IReportService::class.java).dumpRamCache()
        val cache = FwApp.app.getDir("dc", Context.MODE_PRIVATE)
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        // Sleeps in 50 ms steps until a file exists or ten seconds pass. The single() below then
        // fails on zero files or on several.
        while (cache.list().isNullOrEmpty() && System.nanoTime() < end) Thread.sleep(50)
        assertTrue(String(cache.listFiles()!!.single().readBytes()).contains("room_click"))
    }
}
