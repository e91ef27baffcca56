/*
 * Tests entering a room against RoomOwner's backend. Most cases first lock the owner's room with a
 * password and log a second guest in. They then open the room by link or from a list and check
 * whether the visitor reaches room.online. Other cases check the audience count in the top strip,
 * including when seats arrive before the room info, and the owner clearing the chat. Interceptors
 * on HttpClients' default client fail or delay room-info requests. ServiceFactory.instance is
 * cleared after each swap, so the APIs are built again on the new client.
 */
package com.galviza.func.lantaren

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.ui.room.fragment.AudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import org.robolectric.shadows.ShadowDialog
import app.api2.HttpClients
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.ui.setting.PasswordCheckFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.soldaren.melnorix.R
import net.LoginApi
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** Entering a room: from a room link, into a room locked with a password; its audience strip and the clearing of its chat. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class RoomEntryTest {
    private val host = RoomOwner()
    /**
     * The backend must hold exactly one room, otherwise single() throws.
     */
    private val room get() = host.backend.rooms.values.single()

    @After
    fun close() = host.close()

    /** The owner locks the room with 123456; another guest logs in on another device. */
    private fun visitorOfALockedRoom(): String {
        // This runs while the owner's token is still saved, so the lock is applied as the owner.
        // Only afterwards does the visitor's token replace it.
        val form = FormBody.Builder().add("roomSystemId", host.room!!.roomSystemId.toString())
            .add("enterPassword", "123456").add("enterRoomPermission", "2")
        host.io { ServiceFactory.createApi(RoomService2::class.java).modifyRoomInfo(form.build()) }
        // A distinct deviceId gives a guest who is different from the owner.
        val visitor = host.io { ServiceFactory.create(LoginApi::class.java).guestLogin(mapOf("deviceId" to "visitor")) }.body!!
        // Saving both the token and the user info makes later requests and screens act as the
        // visitor.
        UserInfoService.saveToken(visitor.token!!)
        UserInfoService.updateUserInfo(visitor)
        return visitor.userId!!
    }

    @Test
    fun aRoomLinkHandsItsSourcePacketAndPasswordToTheRoom() {
        val visitor = visitorOfALockedRoom()
        // The link carries the source, the inviter, the packet id and the right password. The
        // screen must expose the first three and enter without asking.
        val link = "melnorix://melnorix/LantaRen/LantaRenActivity?room_id=${host.room!!.roomSystemId}" +
            "&from=luckyPacket&inviteUserId=42&redPackageId=rp77&inputPassword=123456"
        assertTrue(HostUiRouter().openUri(link, null))
        val screen = host.openStarted()
        assertEquals("luckyPacket", screen.from)
        assertEquals("42", screen.inviteUserId)
        assertEquals("rp77", screen.redPkgId)
        host.waitUntil { visitor in room.online }
        assertTrue(visitor in room.online)
        // No "password" fragment appears because the password in the link was enough.
        assertNull(screen.supportFragmentManager.findFragmentByTag("password"))
    }

    @Test
    fun aVisitorIsAskedForTheRoomsPasswordAndEntersWithIt() {
        val visitor = visitorOfALockedRoom()
        val screen = host.openRoom("popular")
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("password") != null }
        val ask = (screen.supportFragmentManager.findFragmentByTag("password") as PasswordCheckFragment).requireDialog()
        // Until the code is typed, the visitor is not in the room.
        assertFalse(visitor in room.online)
        val code = ask.findViewById<View>(R.id.code_input)!!
        "123456".forEach { code.onKeyUp(KeyEvent.KEYCODE_0 + (it - '0'), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + (it - '0'))) }
        // Entering the code starts a fresh intent, which is handed back to the open screen as a
        // new intent.
        host.opened!!.newIntent(host.nextStarted())
        host.waitUntil { visitor in room.online }
        assertTrue(visitor in room.online)
    }

    @Test
    fun aLockedRoomOpenedAgainFromALinkWhileItsPasswordIsAskedAsksAgain() {
        val visitor = visitorOfALockedRoom()
        val screen = host.openRoom("popular")
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("password") != null }
        val first = screen.supportFragmentManager.findFragmentByTag("password")
        // A link without a password arrives while the first prompt is still showing.
        assertTrue(HostUiRouter().openUri("melnorix://melnorix/LantaRen/LantaRenActivity?room_id=${host.room!!.roomSystemId}&from=share", null))
        host.opened!!.newIntent(host.nextStarted())
        // The wait stops once the visitor gets in or a different password fragment replaces the
        // first one. Either way, the visitor must still be outside.
        host.waitUntil { visitor in room.online || screen.supportFragmentManager.findFragmentByTag("password").let { it != null && it !== first } }
        assertFalse(visitor in room.online)
    }

    @Test
    fun aLockedRoomWhoseInfoCannotBeLoadedIsNotEntered() {
        val visitor = visitorOfALockedRoom()
        // Every request to content/room/info throws, so the room's info can never load.
        HttpClients.defaultClient = HttpClients.getDefaultClient().newBuilder().addInterceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("content/room/info")) throw java.io.IOException("network down")
            chain.proceed(chain.request())
        }.build()
        ServiceFactory.instance = null
        val screen = host.openRoom("popular")
        // The test waits for the screen to give up or for the visitor to get in, and only giving
        // up passes.
        host.waitUntil { screen.isFinishing || visitor in room.online }
        assertFalse(visitor in room.online)
    }

    @Test
    fun enteringARoomShowsItsAudience() {
        val screen = host.openRoom("popular")
        val strip = screen.supportFragmentManager.findFragmentById(R.id.frame_top) as AudienceListFragment
        val count = strip.requireView().findViewById<TextView>(R.id.tv_audience_num)!!
        // Only the owner is in the room, so the count reads 1.
        host.waitUntil { count.text == "1" }
        assertEquals("1", count.text.toString())
    }

    @Test
    fun aRoomWhoseSeatsArriveBeforeItsInfoShowsItsAudience() {
        // The test waits until the IM SDK is logged in as the owner before opening the room.
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        val owner = host.openRoom("popular")
        // Ten loaded seats show that the owner is fully in the room.
        host.waitUntil { owner.isEnteredRoom && owner.mTRTCLantaRen?.seatInfoList?.size == 10 }
        host.switchTo(host.otherUser("visitor"))
        // the room's info answers the visitor's entry check, then waits until the visitor's seats are in
        val entered = AtomicBoolean()
        val seatsIn = CountDownLatch(1)
        // The entry check's room-info call passes. Once entered is set, later room-info calls
        // block until seatsIn opens or 20 s pass, so the visitor's seats land before the info.
        HttpClients.defaultClient = HttpClients.getDefaultClient().newBuilder().addInterceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("content/room/info") && entered.get()) seatsIn.await(20, TimeUnit.SECONDS)
            chain.proceed(chain.request())
        }.build()
        ServiceFactory.instance = null
        val started = host.enterRoom("popular")
        // entered is set only after enterRoom returns, so only the calls made after that are held.
        entered.set(true)
        val screen = host.openStarted(started)
        host.waitUntil { screen.mTRTCLantaRen?.seatInfoList?.size == 10 }
        // Idling runs the seat updates on the main thread before the held room info is released.
        shadowOf(Looper.getMainLooper()).idle()
        seatsIn.countDown()
        val strip = screen.supportFragmentManager.findFragmentById(R.id.frame_top) as AudienceListFragment
        val count = strip.requireView().findViewById<TextView>(R.id.tv_audience_num)!!
        // The owner plus the visitor make a count of 2.
        host.waitUntil { count.text == "2" }
        assertEquals("2", count.text.toString())
    }

    /**
     * Collects the text of every TextView under a view, depth first, so chat rows can be searched
     * whatever their layout.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun theOwnerClearsTheRoomChatFromTheToolsPanel() {
        val screen = host.openRoom("popular")
        host.waitUntil { screen.lantaRenViewModel.roomInfoLive.value != null }
        // A message is sent through the input dialog first, so there is something to clear.
        screen.binding.msgIcon.performClick()
        screen.inputTextMsgDialog.findViewById<EditText>(R.id.et_input_message)!!.setText("Hello room")
        screen.inputTextMsgDialog.findViewById<View>(R.id.confrim_btn)!!.performClick()
        val chat = screen.findViewById<RecyclerView>(R.id.rv_im_msg)!!
        host.waitUntil { texts(chat).any { "Hello room" in it } }
        screen.binding.moreIcon.performClick()
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment")?.view != null }
        val tools = screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment") as RoomEffectFragment
        // the app ignores a tap that follows the last one too closely
        host.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_ok) != null || tools.requireView().findViewById<View>(R.id.ll_clear)!!.performClick().let { false } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok)!!.performClick()
        // After the clear is confirmed, no chat row may still show the message.
        host.waitUntil { texts(chat).none { "Hello room" in it } }
        assertTrue(texts(chat).none { "Hello room" in it })
    }
}
