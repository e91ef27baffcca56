package com.galviza.server.sample

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import network.LocalAddressUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.RouteNavigator
import java.time.Duration

/** The PC-upload screen (job 84) as the music list's "PC upload" button opens it, and the local server it starts (job 85). */
@RunWith(RobolectricTestRunner::class)
class PcUploadTest {

    @Test
    fun theScreenStartsTheLocalServerAndShowsItsLanAddress() {
        RouteNavigator.getInstance().build("/server_group/MainActivity").navigation(FwApp.app)
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(FwApp.app).nextStartedActivity).setup()
        val screen = controller.get()
        val service = Robolectric.buildService(CoreService::class.java, shadowOf(screen).nextStartedService).create().startCommand(0, 1)
        val start = screen.findViewById<View>(R.id.btn_start)!!
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (start.visibility != View.GONE && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        assertEquals(View.GONE, start.visibility) // the server reported its start
        val lan = LocalAddressUtils.getLocalAddress()?.let { "http://${it.hostAddress}:8080/" } ?: ""
        assertEquals(lan, screen.findViewById<TextView>(R.id.tv_link)!!.text.toString())
        service.destroy()
        controller.destroy()
    }
}
