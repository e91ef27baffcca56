/*
 * Checks that an incoming one-to-one call passed to TRTCRouterService is queued as an analytics
 * event named callMaterReceive1v1. The event must carry the mate id and the call type as
 * parameters.
 */
package com.galviza.func.lantaren.service

import com.galviza.framework.base.FwApp
import org.spark.apkplug.framework.FrameworkFactory
import app.analytics2.ReportHolder
import com.tencent.trtcvoiceroom.model.impl.event.TRTCRouterService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.test.core.app.ApplicationProvider
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class TRTCRouterServiceTest {

    @Test
    fun anIncomingOneToOneCallIsReportedWithItsItemAndExtra() {
        RouteNavigator.init(ApplicationProvider.getApplicationContext())
        // Shuts the plugin framework down so no data-collection service can take the event,
        // leaving it in the pending queue.
        FrameworkFactory.getInstance().shutdown()
        // Clears earlier events so single() sees only the one this call adds; zero or several
        // events fail it.
        ReportHolder.pendingEvents.clear()
        RouteNavigator.navigation(TRTCRouterService::class.java)!!.onReceive1v1Call("mate-7", "voice")
        // No data-collection service is running, so the report waits in the queue.
        val event = ReportHolder.pendingEvents.single()
        assertEquals("callMaterReceive1v1", event.eventName)
        // itemId carries the call's first argument and extra1 its second.
        assertEquals("mate-7" to "voice", event.params!!.getString("itemId") to event.params!!.getString("extra1"))
    }
}
