/*
 * Robolectric test of IMMessageSendService.sendGiftMessage, found through ServiceRouter. After
 * initializing the IM SDK and logging in as user 1001, it sends a GiftInfo of three roses to 2002.
 * It then reads that user's history and checks that the only message is a custom message addressed
 * to 2002 whose data contains ROOM_USER_SEND_GIFT and the gift id.
 */
package com.tencent.qcloud.tuikit.tuichat.arouter

import android.os.Looper
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.service.IMMessageSendService
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A gift sent to a friend lands in their private chat as a gift message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class IMMessageSendServiceImplTest {

    @Test
    fun aGiftIsDeliveredToTheFriendsChatAsAGiftMessage() {
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        V2TIMManager.getInstance().login("1001", "sig", null)
        // Idles so the login's posted work finishes before the send.
        shadowOf(Looper.getMainLooper()).idle()

        ServiceRouter.findService(IMMessageSendService::class.java)!!
            .sendGiftMessage(GiftInfo(giftId = "rose", giftNum = 3), "2002", null)
        // Idles so the send completes before the history is queried.
        shadowOf(Looper.getMainLooper()).idle()

        var history: List<V2TIMMessage> = emptyList()
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("2002", 10, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { history = t }
            override fun onError(code: Int, desc: String?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        // customElem.data holds bytes, which are turned into a string so its text can be searched.
        val data = String(history.single().customElem.data)
        // The exact quoted key-value pair is matched, so a renamed field or different quoting
        // fails the check. The data string is the failure message.
        assertTrue(data, data.contains("ROOM_USER_SEND_GIFT") && data.contains("\"giftId\":\"rose\""))
        // userID of the message read from history must be the peer, 2002.
        assertEquals("2002", history.single().userID)
    }
}
