/*
 * Checks that a USER_HONOR_POPUP_IM notice sent over IM to the logged-in user opens the honor
 * popup on the room screen. It also checks that the popup's subtitle counts down from the notice's
 * countdown value until the popup removes itself. The test waits for the IM login, opens a room
 * and sends the custom message to the user's own id. It then samples the subtitle on every wait
 * pass until the fragment is no longer added.
 */
package com.galviza.func.lantaren.honordialog

import com.galviza.func.lantaren.RoomOwner
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The honor-wall popup over the room a user is in counts down each second and closes itself at 0. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class HonorPopupCountdownTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun theAutoCloseCountdownTicksToZeroAndClosesThePopup() {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId } // the app's IM login after the user's login
        val screen = host.openRoom("popular")
        val notice = """{"type":"USER_HONOR_POPUP_IM","honorPopupInfo":{"countdown":3,"popId":"p1",""" +
            """"rankList":[{"rank":1,"userId":"2002","username":"Ann","giftNum":30}]}}"""
        val messages = V2TIMManager.getMessageManager() // the server's notice to the user
        // A one-to-one send: the receiver is the current user's own id and the group argument is
        // null.
        messages.sendMessage(messages.createCustomMessage(notice.toByteArray()), host.userId, null, 0, false, null, null)
        val popup = { screen.supportFragmentManager.findFragmentByTag("honor_popup") as HonorActivityDialog? }
        assertTrue(host.waitUntil { popup()?.view != null })
        // Captured once, so the polling below keeps reading this same instance after it leaves the
        // fragment manager.
        val shown = popup()!!
        val texts = mutableListOf<String>()
        // Records the subtitle only when it differs from the last recorded text, so repeated polls
        // within one second collapse into one entry. The wait ends once the fragment is detached.
        host.waitUntil { shown.binding.subtitleText.text.toString().let { if (texts.lastOrNull() != it) texts += it }; !shown.isAdded }
        // With countdown 3 in the notice, the expected list is 3s, 2s, 1s. It has no 0s entry, so
        // the fragment must be gone before a 0 text is sampled.
        assertEquals((3 downTo 1).map { "Closes automatically in ${it}s" }, texts)
    }
}
