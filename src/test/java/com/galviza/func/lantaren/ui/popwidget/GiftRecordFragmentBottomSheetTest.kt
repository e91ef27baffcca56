/*
 * Checks that a gift sent by another user in the room shows up in the gift-record sheet opened by
 * the /GiftRecordDialog link. The test waits until GiftRecordCollector is bound to this room. Then
 * a second IM user joins the room group and sends a ROOM_USER_SEND_GIFT message naming sender,
 * receiver and count. The owner logs back in and opens the link. texts flattens the sheet's views
 * so the names and count can be matched.
 */
package com.galviza.func.lantaren.ui.popwidget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.func.lantaren.RoomOwner
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import room.gift.GiftRecordCollector

/** The /GiftRecordDialog link inside a room lists the gifts sent in the room. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class GiftRecordFragmentBottomSheetTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theGiftRecordsLinkListsAGiftAnotherUserSentInTheRoom() {
        val roomId = host.room!!.roomSystemId!!
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId } // the app's IM login after the user's login
        val screen = host.openRoom("popular")
        // Waits for the collector to be bound to this room before any gift is sent.
        host.waitUntil { GiftRecordCollector.instance?.roomInfo?.roomSystemId == roomId }
        // Another user in the room sends a gift: the IM server hands the room group the gift message.
        val im = V2TIMManager.getInstance()
        im.login("20000009", "sig", null)
        im.joinGroup(roomId.toString(), "", null)
        // Names Mia as sender, the owner as Host receiving, and a count of 3; the sheet is
        // expected to show Mia, Host and x 3.
        val gift = """{"action":301,"type":"ROOM_USER_SEND_GIFT","roomId":$roomId,"sendType":1,"userSimpleInfo":{"userId":"20000009","nickName":"Mia"},""" +
            """"toUserSimpleInfo":[{"userId":"${host.userId}","nickName":"Host"}],"giftInfo":{"giftId":"7","giftNum":3}}"""
        val messages = V2TIMManager.getMessageManager()
        messages.sendMessage(messages.createCustomMessage(gift.toByteArray()), null, roomId.toString(), 0, false, null, null)
        // Restores the owner as the IM user before the link is opened.
        im.login(host.userId, "sig", null)
        HostUiRouter().openUri("melnorix://melnorix/GiftRecordDialog", null)
        // Polls until the sheet exists, has a view and already lists the sender, since the record
        // arrives later.
        host.waitUntil { (screen.supportFragmentManager.findFragmentByTag("gift_record") as? GiftRecordFragmentBottomSheet)?.view?.let { "Mia" in texts(it) } == true }
        val sheet = screen.supportFragmentManager.findFragmentByTag("gift_record") as GiftRecordFragmentBottomSheet
        // containsAll ignores order and any other texts in the sheet.
        assertTrue(texts(sheet.requireView()).containsAll(listOf("Mia", "Host", "x 3")))
    }
}
