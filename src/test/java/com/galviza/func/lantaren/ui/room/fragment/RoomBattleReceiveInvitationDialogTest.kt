/*
 * Sends a battle invitation into the room's IM group as if it came from another member. The test
 * logs the IM client in under a second id to send the custom message, then logs back in as the
 * owner. It waits for the dialog tagged "battle_invitation", checks that it names the inviting
 * room, and checks that refusing reaches the backend.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.view.View
import android.widget.TextView
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** Another room's battle invitation reaches the room's owner, who refuses it. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class RoomBattleReceiveInvitationDialogTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun theOwnerSeesTheInvitingRoomAndRefusesTheBattle() {
        val roomId = host.room!!.roomSystemId!!
        // Waits for the owner's own IM login to finish first, so the later login switches start
        // from a known login.
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId } // the app's IM login after the user's login
        val screen = host.openRoom("popular")
        host.waitUntil { screen.lantaRenViewModel.roomInfoLive.value != null }
        // The server tells the room's group of the invitation (as another member sends it).
        val im = V2TIMManager.getInstance()
        // Sending under a different id makes the message arrive from someone other than the owner.
        im.login("20000009", "sig", null)
        im.joinGroup(roomId.toString(), "", null)
        val invite = """{"action":301,"type":"ROOM_INVITATION_SENT","roomId":"$roomId","opponentRoomId":"777","invitationId":"inv-1",""" +
            """"roomName":"Rivals","roomShowId":"777","text":"30 min battle","durationType":"1"}"""
        val messages = V2TIMManager.getMessageManager()
        messages.sendMessage(messages.createCustomMessage(invite.toByteArray()), null, roomId.toString(), 0, false, null, null)
        // Back to the owner's login, under which the room screen waits for the group message.
        im.login(host.userId, "sig", null)
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("battle_invitation")?.view != null }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("battle_invitation") as RoomBattleReceiveInvitationDialog).requireView()
        assertEquals("Rivals", dialog.findViewById<TextView>(R.id.tv_room_name)!!.text.toString())
        val refuse = dialog.findViewById<View>(R.id.refuse)!!
        // Refuse is clicked on each check until the backend records a refusal.
        host.waitUntil { host.backend.refusedBattleInvitations.isNotEmpty() || refuse.performClick().let { false } }
        // The recorded map pairs the invitation id from the message, "inv-1", with this room's id.
        assertEquals(mapOf("inv-1" to roomId), host.backend.refusedBattleInvitations)
    }
}
