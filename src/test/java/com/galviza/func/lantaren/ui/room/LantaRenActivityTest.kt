/*
 * Exercises the room screen against a BackendServer of its own. Before each test a guest logs in,
 * its token is saved, and it creates the room "Tea time", so the user owns that room. enter goes
 * through the EnterRoomService route as a room list does, takes the Intent that route started and
 * builds LantaRenActivity from it, keeping the controller so logOut can close the screen. Tests
 * tap views, poll with waitUntil or tapUntil, and then check the views or what the backend
 * recorded: scoreboards, battle invitations and free gifts. logOut closes the screen first, then
 * drops the token, then stops the server.
 */
package com.galviza.func.lantaren.ui.room

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api2.ServiceFactory
import app.api3.RoomService2
import app.router.ServiceRouter
import app.util2.SpKv
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.viewmodel.TaskGiftManager
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.AudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogGiftFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomFreeGiftReceivedDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomTaskGiftFragment
import com.galviza.func.lantaren.ui.room.fragment.ScoreBoardDialogFragment
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.data.RoomInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import testing.idleUntil
import java.time.Duration

/** The room screen as a room list opens it for the room's owner: its title, chat, audience, tools, battles, emoji, free gifts and exit. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class, qualifiers = "w360dp-h640dp")
class LantaRenActivityTest {

    /**
     * Used to route the room entry and, through its shadow, to read the activity it started.
     */
    private val app = ApplicationProvider.getApplicationContext<FwApp>()
    /**
     * Started on port 0, so the system picks a free port; hostAndPort gives the address the tests
     * need.
     */
    private val server = BackendServer().start(0)
    /**
     * Set in ownARoom; reading it before that throws.
     */
    private lateinit var room: RoomInfo
    private lateinit var me: UserInfo

    @Before
    fun ownARoom() {
        // Points the app's hosts at this server and drops any cached hosts, so calls do not go to
        // an earlier test's server.
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        val login = io { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        // The token is saved before createRoom, so the room is created by this guest, who becomes
        // its owner.
        UserInfoService.saveToken(login.body!!.token!!)
        me = login.body!!
        // The name sent here is the title the tests expect on screen and in the room info.
        room = io { ServiceFactory.createApi(RoomService2::class.java).createRoom(FormBody.Builder().add("roomName", "Tea time").build()) }.body!!
    }

    @After
    fun logOut() {
        // The room's singletons (task gifts, room manager) outlive the test: leave as the user would.
        // First let the entry's free-gift offer land: a post the looper reset drops leaves the app-wide tips
        // LiveData's post pending for good, so no later test would see the offer.
        opened?.get()?.takeIf { !it.isDestroyed }?.let { waitUntil { TaskGiftManager.isTipsShowing }; opened!!.pause().stop().destroy() }
        // The token is replaced before the server stops, so the next test starts logged out.
        UserInfoService.saveToken("")
        server.stop()
    }

    /**
     * Blocks the test until the suspend call finishes on the IO dispatcher, off the main thread.
     */
    private fun <T> io(call: suspend () -> T) = runBlocking(Dispatchers.IO) { call() }

    /**
     * Polls done, passing a 100 ms step to idleUntil.
     */
    private fun waitUntil(done: () -> Boolean) { idleUntil(Duration.ofMillis(100), done) }

    /** Taps until [done]: the app ignores a tap that follows the last one (its clock's, kept across tests) too closely. */
    private fun tapUntil(view: View, done: () -> Boolean) = waitUntil { done() || view.performClick().let { false } }

    /**
     * Null until enter runs; logOut reads it.
     */
    private var opened: ActivityController<LantaRenActivity>? = null

    private fun enter(): LantaRenActivity {
        ServiceRouter.findService(EnterRoomService::class.java)!!.enterRoom(app, room.roomSystemId, "popular")
        // The route only starts an activity; its Intent is taken from the application's shadow and
        // replayed.
        val started: Intent = shadowOf(app).nextStartedActivity
        // setup takes the activity through create, start and resume, and the controller is kept
        // for logOut.
        return Robolectric.buildActivity(LantaRenActivity::class.java, started).setup().also { opened = it }.get()
    }

    @Test
    fun enteringFromAListShowsTheRoom() {
        val title = enter().binding.nameText
        waitUntil { title.text.isNotEmpty() }
        assertEquals("Tea time", title.text.toString())
    }

    @Test
    fun closeWithTheEntryGiftPendingAsksAndExitLeavesTheRoom() {
        val screen = enter()
        // The pending entry gift must have arrived, or the close button would not bring up the
        // exit ask.
        waitUntil { TaskGiftManager.pendingGiftLiveData.value != null }
        screen.binding.closeIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = screen.supportFragmentManager.findFragmentByTag("exit") as ExitRoomDialogGiftFragment
        // Tapping exit, rather than get, finishes the screen.
        ask.requireDialog().findViewById<View>(R.id.tv_exit)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theEmojiButtonOpensTheEmojiPanel() {
        val screen = enter()
        screen.binding.emojiIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The panel is found by its route path used as the tag.
        val panel = screen.supportFragmentManager.findFragmentByTag("/LantaRen/EmojiDialogFragment") as EmojiDialogFragment
        assertTrue(panel.childFragmentManager.findFragmentById(R.id.fl_emoji) is EmojiFragment)
    }

    @Test
    fun theToolsPanelStartsAScoreboardWithACountdown() {
        val board = openScoreBoard()
        val form = board.requireDialog()
        // With the countdown on, the timer field is in minutes: 30 gives 30 × 60,000 = 1,800,000
        // ms between start and end.
        form.findViewById<CompoundButton>(R.id.rb_countdown)!!.isChecked = true
        form.findViewById<EditText>(R.id.et_timer)!!.setText("30")
        form.findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitUntil { server.backend().scoreboards.isNotEmpty() }
        // The backend keeps a start and an end for each room's scoreboard.
        val (start, end) = server.backend().scoreboards[room.roomSystemId]!!
        assertEquals(30 * 60_000L, end - start)
    }

    @Test
    fun theToolsPanelStartsAScoreboardWithoutACountdown() {
        val board = openScoreBoard()
        board.requireDialog().findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitUntil { server.backend().scoreboards.isNotEmpty() }
        // Index 1 is the end, which stays 0 without a countdown.
        assertEquals(0L, server.backend().scoreboards[room.roomSystemId]!![1]) // no end
    }

    /** Opens the scoreboard form from the room's tools panel. */
    private fun openScoreBoard(): ScoreBoardDialogFragment {
        val screen = enter()
        screen.binding.moreIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment") as RoomEffectFragment
        tools.requireView().findViewById<View>(R.id.ll_integrator)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single checks the scoreboard form is the panel's only child fragment.
        return tools.childFragmentManager.fragments.single() as ScoreBoardDialogFragment
    }

    @Test
    fun tappingTheAudienceStripOpensTheRoomInfo() {
        val screen = enter()
        // The strip is tapped only once room info is loaded.
        waitUntil { screen.lantaRenViewModel.roomInfoLive.value != null }
        val strip = screen.supportFragmentManager.findFragmentById(R.id.frame_top) as AudienceListFragment
        tapUntil(strip.requireView()) { strip.childFragmentManager.fragments.isNotEmpty() }
        // The tap leaves exactly one child, the room info sheet.
        val info = strip.childFragmentManager.fragments.single() as RoomInfoBottomSheetDialogFragment
        assertEquals("Tea time", info.requireView().findViewById<TextView>(R.id.tv_room_name)!!.text.toString())
    }

    /**
     * Collects every TextView's text depth first; leaves that are not TextViews add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun aSentMessageShowsInThePublicChat() {
        val screen = enter()
        screen.binding.msgIcon.performClick()
        // The input dialog is used right after the message button is tapped.
        val input = screen.inputTextMsgDialog
        input.findViewById<EditText>(R.id.et_input_message)!!.setText("Hello room")
        input.findViewById<View>(R.id.confrim_btn)!!.performClick()
        val chat = screen.findViewById<RecyclerView>(R.id.rv_im_msg)!!
        waitUntil { texts(chat).any { "Hello room" in it } }
        assertTrue(texts(chat).any { "Hello room" in it })
    }

    @Test
    fun twoLinksToTheAppsPagesInAMessageEachShowAsOpenLink() {
        val screen = enter()
        // A page on the test server's own host and port, so the app treats both links as its
        // pages.
        val page = "https://${server.hostAndPort()}/event"
        screen.binding.msgIcon.performClick()
        screen.inputTextMsgDialog.findViewById<EditText>(R.id.et_input_message)!!.setText("See $page/first and $page/second")
        screen.inputTextMsgDialog.findViewById<View>(R.id.confrim_btn)!!.performClick()
        val chat = screen.findViewById<RecyclerView>(R.id.rv_im_msg)!!
        waitUntil { texts(chat).any { it.startsWith("See ") } }
        // single also checks that only one message starts with "See ".
        assertEquals("See Open link and Open link", texts(chat).single { it.startsWith("See ") })
    }

    @Test
    fun messagesSentWhileScrolledUpShowWhenTheNewMessageBannerIsTapped() {
        val screen = enter()
        val say = { text: String ->
            screen.binding.msgIcon.performClick()
            screen.inputTextMsgDialog.findViewById<EditText>(R.id.et_input_message)!!.setText(text)
            screen.inputTextMsgDialog.findViewById<View>(R.id.confrim_btn)!!.performClick()
        }
        for (i in 1..20) say("Line $i")
        val chat = screen.findViewById<RecyclerView>(R.id.rv_im_msg)!!
        waitUntil { texts(chat).any { "Line 20" in it } }
        chat.scrollToPosition(0) // the user scrolls up to read
        // Waits until the scroll is done and the newest line is off screen.
        waitUntil { texts(chat).none { "Line 20" in it } }
        say("Line 21")
        val banner = screen.findViewById<View>(R.id.ll_new_msg)!!
        // A line sent while scrolled up shows the new-message banner instead of scrolling.
        waitUntil { banner.visibility == View.VISIBLE }
        banner.performClick()
        waitUntil { texts(chat).any { "Line 21" in it } }
        assertTrue(texts(chat).any { "Line 21" in it })
    }

    @Test
    fun theOwnerLetsOtherRoomsInviteTheRoomToBattles() {
        // Stores the login's user as the app's user, so the screen treats the user as the owner.
        UserInfoService.updateUserInfo(me)
        val screen = enter()
        waitUntil { screen.lantaRenViewModel.roomInfoLive.value != null }
        screen.binding.moreIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment") as RoomEffectFragment
        tapUntil(tools.requireView().findViewById(R.id.ll_battle)!!) { screen.supportFragmentManager.findFragmentByTag("roomBattle") != null }
        val battle = (screen.supportFragmentManager.findFragmentByTag("roomBattle") as RoomBattleDialog).requireView()
        // The battle form is ready once its option text is filled.
        waitUntil { battle.findViewById<TextView>(R.id.rb_sixty_m)!!.text == "60 min" }
        val allow = battle.findViewById<View>(R.id.switch_view)!!
        tapUntil(allow) { allow.isSelected }
        // Only this room's id is in the backend's set.
        assertEquals(setOf(room.roomSystemId), server.backend().battleInvitationsOn)
    }

    @Test
    fun theFreeGiftGrantedOnEntryIsOfferedAndClaimed() {
        // A fresh install: the popup was never shown (the store is cached across tests).
        SpKv.getInstance("sp_init").remove2("last_time_free_gift_dialog")
        val screen = enter()
        waitUntil { screen.supportFragmentManager.findFragmentByTag("free_gift") != null }
        val offer = (screen.supportFragmentManager.findFragmentByTag("free_gift") as RoomFreeGiftReceivedDialog).requireDialog()
        // The offer shows one free gift.
        assertEquals("1", offer.findViewById<TextView>(R.id.tv_num)!!.text.toString())
        offer.findViewById<View>(R.id.title_text)!!.performClick() // the binding's tvGive
        // Waits until the first row of the backend's only free-gift record has 3 as its second
        // value.
        waitUntil { server.backend().freeGifts.values.single()[0][1] == 3 }
        assertEquals(3, server.backend().freeGifts.values.single()[0][1])
    }

    @Test
    fun gettingThePendingGiftOnExitShowsTheRoomTaskGifts() {
        val screen = enter()
        waitUntil { TaskGiftManager.pendingGiftLiveData.value != null }
        screen.binding.closeIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = screen.supportFragmentManager.findFragmentByTag("exit") as ExitRoomDialogGiftFragment
        // Get keeps the user in the room and opens the task gifts instead.
        ask.requireDialog().findViewById<View>(R.id.tv_get)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tasks = screen.supportFragmentManager.findFragmentByTag("giftTask") as RoomTaskGiftFragment
        // The task gift view lists at least the "Heart" and "Kiss" gifts.
        assertTrue(texts(tasks.requireView()).containsAll(listOf("Heart", "Kiss")))
        // The screen stays open after get.
        assertFalse(screen.isFinishing)
    }
}
