package com.galviza.func.lantaren.ui.room.fragment

import android.Manifest
import android.view.View
import android.widget.TextView
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/** A room battle (job 123): the owner asks for a random match, agrees to the 8+1 mic mode, and is paired with a room already matching. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class RoomBattleMatchTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun aRandomMatchPairsTheRoomWithARoomAlreadyMatching() {
        synchronized(host.backend) { // another owner's room, matching for a 10-minute battle
            host.backend.users["o2"] = Backend.User().apply { userId = "o2"; nickName = "Rival" }
            host.backend.rooms[300001L] = Backend.Room().apply { roomSystemId = 300001L; ownerId = "o2"; name = "Rivals" }
            host.backend.matchings["m-o2"] = Backend.Matching().apply { id = "m-o2"; roomId = 300001L; durationType = "10"; start = System.currentTimeMillis() }
        }
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO) // the user allows the microphone
        val screen = host.openRoom("popular")
        host.waitUntil { screen.lantaRenViewModel.roomInfoLive.value != null }
        screen.findViewById<View>(R.id.more_icon)!!.performClick()
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment")?.view != null }
        val tools = screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment")!!.requireView()
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("roomBattle")?.view != null || tools.findViewById<View>(R.id.ll_battle)!!.performClick().let { false } }
        val battle = screen.supportFragmentManager.findFragmentByTag("roomBattle")!!.requireView()
        assertEquals(listOf("Invite a room", "Random match"), listOf(R.id.title_text, R.id.tv_match).map { battle.findViewById<TextView>(it)!!.text.toString() })
        host.waitUntil { battle.findViewById<TextView>(R.id.rb_ten_m)!!.text == "10 min" }
        battle.findViewById<View>(R.id.rb_ten_m)!!.performClick() // a 10-minute battle
        val match = battle.findViewById<View>(R.id.tv_match)!!
        host.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok) != null || match.performClick().let { false } }
        val confirm = ShadowDialog.getLatestDialog()!!
        assertEquals("OK", confirm.findViewById<TextView>(R.id.ok)!!.text.toString())
        confirm.findViewById<View>(R.id.ok)!!.performClick()
        assertTrue(host.waitUntil { synchronized(host.backend) { host.backend.battles.values.any { it.rooms.contentEquals(longArrayOf(300001L, host.room!!.roomSystemId!!)) } } })
    }
}
