/*
 * Checks that an honor popup message over IM opens the honor wall over the current activity. The
 * test does the start-up steps the popup needs: it registers an activity tracker, initializes IM
 * and logs in as user 1001, and creates the IM message listener. It then sends the custom message
 * to that same user and idles the main looper. The popup is found by its tag, and the test reads
 * the top sender's name and the countdown text.
 */
package com.galviza.func.lantaren.honordialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.im.listener.ImMessageListener
import com.galviza.audiolive.common.BaseAPP
import com.galviza.framework.base.FwApp
import com.tencent.imsdk.v2.V2TIMManager
import lifecycle.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Honor-wall popup: the server's USER_HONOR_POPUP_IM message pops the honor wall over the open screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class HonorActivityDialogTest {

    @Test
    fun theHonorMessageShowsTheTopSenderAndTheCountdown() {
        // Registered before the activity is built, so the tracker sees it as the current screen.
        ActivityTracker.instance = ActivityTracker().also { FwApp.app.registerActivityLifecycleCallbacks(it) } // as App starts it
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        V2TIMManager.getInstance().login("1001", "sig", null)
        // The listener is created only after IM is logged in.
        ImMessageListener.instance = ImMessageListener() // as the start-up task does
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val notice = V2TIMManager.getMessageManager().createCustomMessage(("""{"type":"USER_HONOR_POPUP_IM","honorPopupInfo":""" +
            """{"countdown":5,"popId":"p1","rankList":[{"rank":1,"userId":"2002","username":"Ann","giftNum":30}]}}""").toByteArray())
        // Sent to 1001, the user logged in, so the message comes back to this process's listener.
        V2TIMManager.getMessageManager().sendMessage(notice, "1001", null, 0, false, null, null)
        // Idling lets the message be handled and the popup be added before its views are read.
        shadowOf(Looper.getMainLooper()).idle()

        val popup = activity.supportFragmentManager.findFragmentByTag("honor_popup") as HonorActivityDialog
        // The first slot shows the rank-1 entry's username.
        assertEquals("Ann", popup.binding.slotOneName.text.toString())
        // The countdown of 5 from the message appears in the subtitle.
        assertEquals("Closes automatically in 5s", popup.binding.subtitleText.text.toString())
    }
}
