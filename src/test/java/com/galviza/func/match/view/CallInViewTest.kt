package com.galviza.func.match.view

import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.func.match.call.CallViewModel
import com.galviza.func.match.call.OfflineCallSender
import com.galviza.func.match.chat.AudioChatActivity
import com.melnorix.user.UserTestHost
import app.api2.AppApiService
import app.api2.ServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Under the manifest's App, a call saved for a user away from the app rings over the screen they open with its price, and they accept it. */
@RunWith(RobolectricTestRunner::class)
class CallInViewTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun aCallWaitingForTheUserRingsOverTheirScreenAndAcceptingOpensTheCall() {
        val me = host.signIn("Me")
        val mia = host.signIn("Mia")
        // Mia dials Me from chat, and her call screen saves the invite for a callee who is away (CallFragment).
        val dialled = host.io { ServiceFactory.createApi(AppApiService::class.java).dialCall(mapOf("matchUserId" to me)) }.body!!
        host.io { OfflineCallSender(CallViewModel(mia, me), CallMaterData(roomId = dialled.roomId, recordId = dialled.id, userId = mia, nickName = "Mia", inviteId = "invite-1")).run() }
        host.signIn("Me")
        val page = host.open("/user/HomePageMeV3Fragment")
        var call: CallInView? = null
        assertTrue(host.await { call = (0 until (page.window.decorView as android.view.ViewGroup).childCount)
            .map { (page.window.decorView as android.view.ViewGroup).getChildAt(it) }.filterIsInstance<CallInView>().firstOrNull(); call != null })
        assertTrue(host.await { call!!.binding.priceText.text.toString() == "60 coins/min" })
        host.pause()
        call!!.binding.acceptButton.performClick()
        assertTrue(host.await { shadowOf(host.app).peekNextStartedActivity() != null })
        assertEquals(AudioChatActivity::class.java.name, shadowOf(host.app).nextStartedActivity.component!!.className)
    }
}
