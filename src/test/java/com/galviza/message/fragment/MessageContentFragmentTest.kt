/*
 * Puts the Message tab's content fragment into a bare activity, with IM initialised and logged in
 * as 1001. The first test sends a message to 2005 beforehand. It expects the tabs All, Friends and
 * Chummy, that message on the All page, and the pager at page 0. The second test opens the sizer
 * dialog and picks its tab2 option. It reopens the dialog once the button's tap throttle has
 * passed, then checks that tab2 carries the picked text color and tab4 does not.
 */
package com.galviza.message.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.galviza.audiolive.common.BaseAPP
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.idleUntil
import java.time.Duration

/** The Message tab's pages: All, Friends and Chummy tabs, the All page listing the user's chats. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MessageContentFragmentTest {

    /**
     * Only shown TextViews count, so text in hidden views is skipped.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theAllPageListsTheChatsUnderThreeTabs() {
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        V2TIMManager.getInstance().login("1001", "sig", null)
        val msg = V2TIMManager.getMessageManager().createTextMessage("see you at eight")
        V2TIMManager.getMessageManager().sendMessage(msg, "2005", null, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}
            override fun onSuccess(t: V2TIMMessage) {}
            override fun onError(code: Int, desc: String?) {}
        })
        // Runs what the send posted to the main looper before the fragment is created.
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MessageContentFragment.newInstance() // as the Message tab (MessageFragment) holds it
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val tabs = texts(page.requireView().findViewById<View>(R.id.tab_layout)!!)
        // Empty texts are dropped, so only labelled views under the tab layout are compared.
        assertEquals(listOf("All", "Friends", "Chummy"), tabs.filter { it.isNotEmpty() })
        idleUntil { "see you at eight" in texts(page.requireView()) }
        assertTrue(texts(page.requireView()).toString(), "see you at eight" in texts(page.requireView()))
        // Page 0 is the All page, so the chat found above was on the default page.
        assertEquals(0, page.requireView().findViewById<ViewPager2>(R.id.view_pager)!!.currentItem)
    }

    @Test
    fun theSortPickedInTheSizerIsTheOneShownPickedWhenItOpensAgain() {
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        V2TIMManager.getInstance().login("1001", "sig", null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MessageContentFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        var dialog: Dialog? = null
        page.requireView().findViewById<View>(R.id.sizer_iv)!!.performClick()
        // getLatestDialog returns the most recently created dialog. Waiting for isShowing keeps
        // the click from reaching a dialog that is not yet shown.
        idleUntil { dialog = ShadowDialog.getLatestDialog(); dialog?.isShowing == true }
        dialog!!.findViewById<TextView>(R.id.tab2)!!.performClick() // "Friends"
        // The dialog closes once an option is picked, and the reopen below must come after that.
        idleUntil { dialog?.isShowing != true }

        // Moves both the real clock and the main looper's clock on by 600 ms, so the reopen tap is
        // not dropped by the throttle.
        Thread.sleep(600) // past the sizer button's tap throttle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        page.requireView().findViewById<View>(R.id.sizer_iv)!!.performClick()
        // The !== check makes sure a newly created dialog is the one examined, not the first one,
        // which is closed.
        idleUntil { ShadowDialog.getLatestDialog().let { it != null && it !== dialog && it.isShowing } }
        val again = ShadowDialog.getLatestDialog()
        // The text color a picked option shows, compared against the current colors of tab2 and
        // tab4.
        val picked = Color.parseColor("#603AC0")
        assertEquals(picked, again.findViewById<TextView>(R.id.tab2)!!.currentTextColor)
        assertTrue(again.findViewById<TextView>(R.id.tab4)!!.currentTextColor != picked)
    }
}
