package com.galviza.func.lantaren.ui.room.fragment

import android.Manifest
import android.view.View
import app.api2.ServiceFactory
import app.api3.RoomService2
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.data.MicPermissionCheck
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenSubTRTCService
import net.LoginApi
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** The owner accepts another room's battle invitation: the seat frame shows both rooms' battle. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class RoomPKSeatListFragmentTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    private var rivalRoom = 0L

    /** The owner accepts another room's battle invitation in the room; returns the battle's seat frame. */
    private fun acceptBattle(): RoomPKSeatListFragment {
        val roomId = host.room!!.roomSystemId!!
        val mine = UserInfoService.getToken()!!
        // Another room's owner invites this room to a 10 minute battle.
        val rival = host.io { ServiceFactory.create(LoginApi::class.java).guestLogin(mapOf("deviceId" to "rival-phone")) }.body!!
        UserInfoService.saveToken(rival.token!!)
        val api = ServiceFactory.createApi(RoomService2::class.java)
        rivalRoom = host.io { api.createRoom(FormBody.Builder().add("roomName", "Rivals").build()) }.body!!.roomSystemId!!
        host.io { api.checkMicPolicy(MicPermissionCheck(rivalRoom, "OCCUPY", 0)) } // the rival sits on its main seat
        val invitation = host.io { api.sendBattleInvitation(mapOf("roomId" to "$rivalRoom", "inviteRoomId" to "$roomId", "durationType" to "10")) }.body!!.invitationId
        UserInfoService.saveToken(mine)
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        ServiceRouter.findService(EnterRoomService::class.java)!!.enterRoom(host.app, roomId, "popular")
        val screen = Robolectric.buildActivity(LantaRenActivity::class.java, host.nextStarted()).setup().get()
        host.waitUntil { screen.lantaRenViewModel.roomInfoLive.value != null }
        // The server tells the invited room's group of the invitation.
        val invite = """{"action":301,"type":"ROOM_INVITATION_SENT","roomId":"$roomId","opponentRoomId":"$rivalRoom","invitationId":"$invitation",""" +
            """"roomName":"Rivals","roomShowId":"$rivalRoom","text":"10 min battle","durationType":"10"}"""
        host.sendToRoomGroup(roomId.toString(), invite, rival.userId!!)
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("battle_invitation")?.view != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("battle_invitation")!!.requireView()
        val agree = dialog.findViewById<View>(R.id.name_text)!! // the binding's agree
        val ok = { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok) } // the ask to switch the room to 1+8 seats
        host.waitUntil { ok() != null || agree.performClick().let { false } }
        ok()!!.performClick()
        host.waitUntil { screen.supportFragmentManager.findFragmentById(R.id.frame_seat_center) is RoomPKSeatListFragment }
        return screen.supportFragmentManager.findFragmentById(R.id.frame_seat_center) as RoomPKSeatListFragment
    }

    @Test
    fun acceptingAnInvitationShowsTheBattleOfBothRooms() {
        val battle = acceptBattle()
        assertEquals(rivalRoom.toString(), battle.mOpponentRoomId)
        host.waitUntil { battle.binding.remainingTimeTv.text.startsWith("09:") }
        assertTrue(battle.binding.remainingTimeTv.text.toString(), battle.binding.remainingTimeTv.text.startsWith("09:"))
        // Left: this room's eight seats beside the main seat (1+8 now); right: the rival room's one taken seat.
        assertEquals(8, battle.mLeftLantaRenSeatAdapter!!.itemCount)
        assertEquals(1, battle.mRightLantaRenSeatAdapter!!.itemCount)
    }

    @Test
    fun theOpponentRoomIsHeardThroughTheSubTrtc() {
        acceptBattle()
        val sub = LantaRenSubTRTCService.getInstance()
        assertTrue(host.waitUntil { sub.isInRoom })
        assertEquals(host.userId + "_sub", sub.mUserId) // the sub user the server signed for this user
    }

    @Test
    fun theRivalsMainSeatShowsItsFrameOnTheAvatarCircleAndTheMicIconOnlyWhenMuted() {
        val right = acceptBattle().binding.rightMainSeat.root
        val frame = { right.findViewById<View>(R.id.iv_avatar_circle)!! }
        assertTrue(host.waitUntil { frame().visibility == View.VISIBLE })
        assertTrue(host.waitUntil { right.findViewById<View>(R.id.iv_mic_status)!!.visibility == View.GONE }) // the rival speaks: no mute icon, once the seat's mic state comes
    }
}
