package com.galviza.func.lantaren

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class LiveActivityTest {

    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun theLivesListShowsTheBackendsRoomsAndATapEntersOne() {
        ARouter.getInstance().build("/LantaRen/LiveActivity").navigation(host.app)
        val activity = Robolectric.buildActivity(LiveActivity::class.java, host.nextStarted()).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycle_view)!!
        host.waitUntil { list.findViewById<TextView>(R.id.room_name_text) != null }
        assertEquals(host.room!!.roomName, list.findViewById<TextView>(R.id.room_name_text)!!.text.toString())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // past the rows' shared 1.5 s tap guard (the clock starts near 0 here)
        list.getChildAt(0).performClick()
        assertEquals(host.room.roomSystemId, LantaRenActivity.readRoomId(host.nextStarted()))
    }
}
