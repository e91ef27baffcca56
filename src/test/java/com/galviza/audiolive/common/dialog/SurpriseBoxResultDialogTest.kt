/*
 * Uses the IM SDK to create a family group as user 1001, send a custom gift message into it as
 * 1002, and then log back in as 1001. It routes to the group chat, catches the started intent,
 * builds TUIGroupChatActivity from it, and taps the gift badge once it appears. The children of
 * the chat's fragments are returned. Each test picks out the details dialog its JSON gift message
 * opened: surprise box results for one, lucky gift draws for the other.
 */
package com.galviza.audiolive.common.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import testing.idleUntil

/** The details of a surprise box or lucky gift sent in the family chat list what was won. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class SurpriseBoxResultDialogTest {

    /**
     * Depth-first collection of the text of every TextView under v, in child order.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** Another member sends the gift message [gift] to the [family] group; the user opens the family chat and taps its badge. */
    private fun tapGiftBadge(family: String, gift: String): List<androidx.fragment.app.Fragment> {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val im = V2TIMManager.getInstance()
        // The SDK is initialised before any login or group call.
        im.initSDK(context, 1, null, null)
        im.login("1001", "sig", null)
        // Creates a Public group whose id is the family argument and whose name is Lions, with
        // 1001 as creator.
        im.createGroup("Public", family, "Lions", null)
        im.login("1002", "sig", null) // another member sends the gift
        // Joining before sending makes 1002 a member of the group the message goes to.
        im.joinGroup(family, "", null)
        // The gift JSON travels as the custom message's bytes.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(gift.toByteArray()),
            null, family, 0, false, null, null)
        // Switching back to 1001 makes the user who taps someone other than the sender.
        im.login("1001", "sig", null)
        shadowOf(Looper.getMainLooper()).idle()

        // Under Robolectric, starting an activity from a plain context only records the intent.
        // The intent is therefore caught below and the activity is built by hand.
        RouteNavigator.getInstance().build("/tuichat/TUIGroupChatActivity").withInt("chatType", 2).withString("chatId", family).navigation(context)
        var intent: Intent? = null
        // intent ?: keeps the first intent once it is found, so later polls do not consume another
        // started activity.
        idleUntil { intent = intent ?: shadowOf(context).nextStartedActivity; intent != null }
        val chat = Robolectric.buildActivity(TUIGroupChatActivity::class.java, intent).setup().get()
        var gift: View? = null
        // The badge only exists once the message list has loaded, so it is looked up on each poll
        // until found.
        idleUntil { gift = gift ?: chat.window.decorView.findViewById(R.id.gift_iv); gift != null }
        gift!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only one level of child fragments is searched, where the details dialogs are expected.
        return chat.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
    }

    @Test
    fun aSurpriseBoxInTheFamilyChatShowsItsRewards() {
        // showLimit 5 is what the description reports. The single surprise box entry won three g7
        // gifts, which its row shows as x3.
        val shown = tapGiftBadge("family_3001", """{"type":"ROOM_USER_SEND_GIFT","sendType":3,"giftType":2,"showLimit":5,"giftInfo":{"giftId":"g1","giftNum":1},
            "giftInfoMap":{"g7":{"giftId":"g7"}},"surpriseBoxVOS":[{"userId":"1003","nickName":"Sara","giftId":"g7","giftNum":3}]}""")
        val details = shown.filterIsInstance<SurpriseBoxResultDialog>().single()
        assertEquals("You opened up to 5 rewards", details.requireView().findViewById<TextView>(R.id.tv_desc)!!.text.toString())
        // Only texts starting with x are kept, so names and other labels in the rows are ignored.
        assertEquals(listOf("x3"), texts(details.requireView().findViewById<RecyclerView>(R.id.rv_award)!!).filter { it.startsWith("x") })
    }

    @Test
    fun aLuckyGiftInTheFamilyChatShowsTheDraws() {
        // Two award entries give two rows and the count 2 in the description.
        val shown = tapGiftBadge("family_3002", """{"type":"ROOM_USER_SEND_GIFT","sendType":3,"giftType":1,"giftInfo":{"giftId":"g2","giftNum":2},
            "awardList":[{"userId":"1002","award":50},{"userId":"1002","award":500}]}""")
        val details = shown.filterIsInstance<LuckyGiftResultDetailDialog>().single()
        // This dialog is read through its binding instead of view ids.
        assertEquals("You won 2 rewards", details.binding.descText.text.toString())
        assertEquals(2, details.binding.awardList.childCount)
    }
}
