/*
 * Puts a signed-in user into LantaRenActivity and checks what the room does with their actions.
 * enter waits for IM login, enters through EnterRoomService and keeps the activity's controller so
 * close can destroy it if the test did not. Tests click the room bar's icons and idle the main
 * looper so panels and dialogs commit. Results are then checked in the chat list, the tools panel,
 * the settings screen, the backend's saved room info or RoomService's in-room flag. The lock test
 * switches accounts mid-test by saving another user's token and profile, then opens the room again
 * as that visitor.
 */
package com.galviza.func.lantaren.ui.room

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.KeyEvent
import androidx.core.view.isVisible
import app.wallet.AristocratOpen
import app.wallet.WalletApi
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.dialog.PurchaseRoomLockDialogFragment
import com.galviza.func.lantaren.ui.setting.PasswordCheckFragment
import org.robolectric.shadows.ShadowDialog
import testing.allFragments
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.RoomService
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import androidx.fragment.app.DialogFragment
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.func.lantaren.ui.setting.RoomSettingActivity
import org.junit.Assert.assertEquals
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** A user in a room: a basic emoji sent to the chat, the music entry once seated, the membership fee in the room's settings, leaving. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class RoomVisitTest {
    /**
     * A new host for each test, since JUnit makes a new instance per test.
     */
    private val host = RoomOwner()

    /**
     * Set by enter. Both close and the tests that leave the room drive this same controller to
     * destroyed.
     */
    private var opened: ActivityController<LantaRenActivity>? = null

    @After
    fun close() {
        // takeIf skips a controller whose activity is already destroyed, as in the lock and leave
        // tests, so the lifecycle is not run down twice.
        opened?.get()?.takeIf { !it.isDestroyed }?.let { opened!!.pause().stop().destroy() }
        host.close()
    }

    /**
     * Enters the way the app does and builds the room from the intent that entering started. The
     * controller is stored before being returned.
     */
    private fun enter(): ActivityController<LantaRenActivity> {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId } // the app's IM login after its token
        ServiceRouter.findService(EnterRoomService::class.java)!!.enterRoom(host.app, host.room!!.roomSystemId, "popular")
        return Robolectric.buildActivity(LantaRenActivity::class.java, host.nextStarted()).setup().also { opened = it }
    }

    @Test
    fun aBasicEmojiPickedInTheRoomIsSentAndShowsInTheChat() {
        val room = enter().get()
        host.waitUntil { room.isEnteredRoom }
        room.binding.emojiIcon.performClick()
        // Idling commits the emoji dialog so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val panel = room.supportFragmentManager.findFragmentByTag("/LantaRen/EmojiDialogFragment") as EmojiDialogFragment
        val emoji = panel.childFragmentManager.findFragmentById(R.id.fl_emoji) as EmojiFragment
        val pager = { emoji.view?.findViewById<ViewPager2>(R.id.view_pager) }
        // Item 1 is used next, so the pager must hold more than one page.
        host.waitUntil { (pager()?.adapter?.itemCount ?: 0) > 1 }
        pager()!!.currentItem = 1 // the basic emojis
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so "f1"
        // is the page at item 1. The lambda re-finds the list on each call because the page is
        // created later.
        val list = { emoji.childFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.recycle_view) }
        // Waits until the item at position 1 is laid out and has a view holder to click.
        host.waitUntil { list()?.findViewHolderForAdapterPosition(1) != null }
        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // "laugh"
        val chat = room.findViewById<RecyclerView>(R.id.rv_im_msg)!!
        // Scans every chat item's view type, so an emoji message anywhere in the list counts.
        val shown = { (0 until (chat.adapter?.itemCount ?: 0)).any { chat.adapter!!.getItemViewType(it) == MsgEntity.TYPE_EMOJI_MSG } }
        host.waitUntil { shown() }
        assertTrue(shown())
        // The view model's last emoji message must carry the picked emoji's id, not just any
        // emoji.
        assertEquals("laugh", room.lantaRenViewModel.msgList.last { it.type == MsgEntity.TYPE_EMOJI_MSG }.customMsg?.emojiInfo?.id)
    }

    @Test
    fun theOwnerOnASeatFindsTheMusicEntryInTheToolsPanel() {
        // The mic taps below run with RECORD_AUDIO already granted.
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val room = enter().get()
        host.waitUntil { room.isEnteredRoom && room.lantaRenViewModel.seatList.isNotEmpty() }
        // Taps the mic on each poll until the room reports a seat index of zero or more. A
        // negative index means the user holds no seat.
        host.waitUntil { room.mSelfSeatIndex >= 0 || room.binding.micIcon.performClick().let { false } }
        room.binding.moreIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = room.supportFragmentManager.findFragmentByTag("RoomEffectFragment") as RoomEffectFragment
        // isShown is true only if the entry and all its ancestors are visible.
        assertTrue(tools.requireView().findViewById<View>(R.id.ll_music)!!.isShown)
    }

    @Test
    fun theOwnerSetsAMembershipFeeThatTheSettingsRowShowsBesideItsTitle() {
        val room = enter().get()
        host.waitUntil { room.lantaRenViewModel.roomInfoLive.value != null }
        room.binding.settingsIcon.performClick()
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java, host.nextStarted()).setup().get()
        val title = host.app.getString(R.string.membership_fee)
        // A lambda, so each call finds the row again among the container's children by its title.
        // After the editor closes, the value is read from the row as it is then.
        val feeRow = { settings.findViewById<ViewGroup>(R.id.ll_container3)!!.children.first { it.findViewById<TextView>(R.id.tv_title)!!.text == title } }
        feeRow().performClick()
        // The fee editor opens as a BaseEmptyActivity built from the intent the row click started.
        val editor = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        editor.findViewById<EditText>(R.id.et_content)!!.setText("100")
        editor.findViewById<View>(R.id.btn_next)!!.performClick()
        // The waitUntil result is asserted, so an editor that never finishes fails here rather
        // than at the value check.
        assertTrue(host.waitUntil { editor.isFinishing })
        assertEquals("100", feeRow().findViewById<TextView>(R.id.tv_value)!!.text.toString())
        // Reads the room back from the server, so the fee must be saved, not only shown.
        val saved = host.io { ServiceFactory.createApi(RoomService2::class.java).getRoomInfo(host.room!!.roomSystemId) }.body!!
        assertEquals(100, saved.memberFee)
    }

    @Test
    fun anAristocratWhoBuysTheLockSetsAPasswordThatAVisitorIsAskedFor() {
        // Gives the user 5000 coins before buying the first aristocrat product in the wallet's
        // list.
        host.backend.users[host.userId]!!.coins = 5000
        val wallet = ServiceFactory.createApi(WalletApi::class.java)
        host.io { wallet.openAristocrat(AristocratOpen(wallet.getAristocratList().body!!.first().productId)) }
        val room = enter().get()
        host.waitUntil { room.lantaRenViewModel.roomInfoLive.value != null }
        room.binding.settingsIcon.performClick()
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java, host.nextStarted()).setup().get()
        settings.findViewById<ViewGroup>(R.id.ll_container3)!!.children
            .first { it.findViewById<TextView>(R.id.tv_title)!!.text == host.app.getString(R.string.lock_the_room) }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_cancel)!!.performClick() // "Buy a room lock"
        // Searches every fragment of the settings screen. singleOrNull yields null while there are
        // none or several of these sheets.
        val sheet = { allFragments(settings.supportFragmentManager).filterIsInstance<PurchaseRoomLockDialogFragment>().singleOrNull()?.view }
        host.waitUntil { sheet()?.findViewById<View>(R.id.ll_lock1)?.isVisible == true }
        sheet()!!.findViewById<View>(R.id.btn_lock1)!!.performClick()
        val page = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        val sms = page.findViewById<View>(R.id.sms)!!
        "123456".forEach { sms.onKeyUp(KeyEvent.KEYCODE_0 + (it - '0'), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + (it - '0'))) }
        page.findViewById<View>(R.id.btn_next)!!.performClick()
        assertTrue(host.waitUntil { page.isFinishing })
        // The owner's room is destroyed before the account switches, so the visitor's visit starts
        // with it closed.
        opened!!.pause().stop().destroy()
        val visitor = host.otherUser("visitor")
        UserInfoService.saveToken(visitor.token!!)
        UserInfoService.updateUserInfo(visitor)
        val seen = host.openRoom("popular")
        // A visitor to a locked room should get PasswordCheckFragment under the tag "password".
        assertTrue(host.waitUntil { seen.supportFragmentManager.findFragmentByTag("password") is PasswordCheckFragment })
    }

    @Test
    fun afterLeavingTheRoomTheAppNoLongerCountsTheUserInIt() {
        val screen = enter()
        val room = screen.get()
        val rooms = ServiceRouter.findService(RoomService::class.java)!!
        // Both the activity and RoomService must report being in the room before leaving, so the
        // final check tests a real change.
        host.waitUntil { room.isEnteredRoom && rooms.isInLantaRen() }
        room.binding.closeIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The entry's task gift may be pending: then the gift's exit dialog asks.
        val ask = (room.supportFragmentManager.findFragmentByTag("exit") as DialogFragment).requireDialog()
        (ask.findViewById<View>(R.id.iv_exit) ?: ask.findViewById(R.id.tv_exit))!!.performClick()
        assertTrue(room.isFinishing)
        // The in-room flag is checked only after the activity is fully destroyed.
        screen.pause().stop().destroy()
        assertFalse(rooms.isInLantaRen())
    }
}
