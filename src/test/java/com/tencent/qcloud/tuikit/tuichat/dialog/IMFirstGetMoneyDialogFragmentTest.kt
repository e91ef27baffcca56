package com.tencent.qcloud.tuikit.tuichat.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.im.listener.ImMessageListener
import com.galviza.audiolive.common.BaseAPP
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import lifecycle.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An anchor's first income: the IM_FIRST_PACKAGE notice pops up over the open screen with the diamonds earned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class IMFirstGetMoneyDialogFragmentTest {

    @Test
    fun theFirstIncomeNoticeShowsTheDiamonds() {
        ActivityTracker.instance = ActivityTracker().also { FwApp.app.registerActivityLifecycleCallbacks(it) } // as App starts it
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        V2TIMManager.getInstance().login("1001", "sig", null)
        ImMessageListener.instance = ImMessageListener() // as the start-up task does
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The server's notice to the user (the stand-in delivers a message addressed to oneself as received).
        val notice = V2TIMManager.getMessageManager().createCustomMessage("""{"type":"IM_FIRST_PACKAGE","diamond":"120"}""".toByteArray())
        V2TIMManager.getMessageManager().sendMessage(notice, "1001", null, 0, false, null, null)
        shadowOf(Looper.getMainLooper()).idle()

        val popup = activity.supportFragmentManager.findFragmentByTag("package") as IMFirstGetMoneyDialogFragment
        assertEquals("120", popup.requireView().findViewById<TextView>(R.id.tv_coins)!!.text.toString())
    }
}
