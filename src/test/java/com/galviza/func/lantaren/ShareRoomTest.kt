/*
 * Opens the share sheet through RoomPopService over a bare activity and taps its copy-link target.
 * The test then checks the toast, the clipboard, the share the backend recorded for the host, and
 * the values the sheet passed to its callback. The share reaches the backend through a request, so
 * only that check waits; the toast and the clipboard are read right after the tap.
 */
package com.galviza.func.lantaren

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class ShareRoomTest {

    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun copyingTheRoomLinkClosesTheSheetAndCountsTheShare() {
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Every value the share call passes to its callback, in order.
        val shown = mutableListOf<Boolean>()
        val roomId = host.room!!.roomSystemId!!
        ServiceRouter.findService(RoomPopService::class.java)!!.share(room.supportFragmentManager, roomId.toString()) { shown += it }
        host.waitUntil { room.supportFragmentManager.findFragmentByTag("shareDialog")?.view != null }
        val targets = room.supportFragmentManager.findFragmentByTag("shareDialog")!!.requireView().findViewById<RecyclerView>(R.id.rv_second)!!
        targets.children.first { it.findViewById<TextView>(R.id.tv_app_name)!!.text == host.app.getString(R.string.copy_link) }.performClick()

        // Read with no wait, so the toast must be shown during the click itself.
        assertEquals(host.app.getString(R.string.copied), host.lastToast())
        assertTrue((host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).hasPrimaryClip())
        // Exactly one share is recorded for the room, and it is the host's.
        assertTrue(host.waitUntil { host.backend.roomShares[roomId] == listOf(host.userId) })
        // The callback gets true and then false, and nothing else.
        assertEquals(listOf(true, false), shown)
    }
}
