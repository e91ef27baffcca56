package com.galviza.func.lantaren

import android.view.View
import android.view.ViewGroup
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The newbie ball's task card over the room screen: a tapped task does its action in the room. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class NewbieTaskActionTest {
    private val host = RoomOwner(member = true)

    @After
    fun close() = host.close()

    @Test
    fun theSayHiTaskSaysItsTextInTheRoomChat() {
        Robolectric.buildActivity(MainActivity::class.java).setup() // the main screen puts up the newbie ball
        val screen = host.openRoom("popular")
        val tasks = { screen.findViewById<ViewGroup>(R.id.fl_container) }
        host.waitUntil { screen.isEnteredRoom && tasks()?.childCount == 4 }
        screen.findViewById<View>(R.id.cl_content)!!.performClick() // the ball opens its task card
        tasks()!!.getChildAt(0).performClick() // "Say hi in a room"
        val said = "Hi, I'm ${UserInfoService.getUserInfo()?.nickName ?: ""}!"
        val chat = { screen.lantaRenViewModel.msgList.map { it.content } } // the room's chat, as the user's message
        host.waitUntil { said in chat() }
        assertTrue(said in chat())
    }
}
