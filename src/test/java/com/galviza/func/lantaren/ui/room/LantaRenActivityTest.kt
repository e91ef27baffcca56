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
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.AudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.galviza.func.lantaren.ui.room.fragment.ScoreBoardDialogFragment
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.data.RoomInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import java.time.Duration

/** The owner enters their own room from a room list; the room screen shows it. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class LantaRenActivityTest {

    private val app = ApplicationProvider.getApplicationContext<FwApp>()
    private val server = BackendServer().start(0)
    private lateinit var room: RoomInfo

    @Before
    fun ownARoom() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        val login = io { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        UserInfoService.saveToken(login.body!!.token!!)
        room = io { ServiceFactory.createApi(RoomService2::class.java).createRoom(FormBody.Builder().add("roomName", "Tea time").build()) }.body!!
    }

    @After
    fun logOut() {
        UserInfoService.saveToken("")
        server.stop()
    }

    private fun <T> io(call: suspend () -> T) = runBlocking(Dispatchers.IO) { call() }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun enter(): LantaRenActivity {
        ServiceRouter.findService(EnterRoomService::class.java)!!.enterRoom(app, room.roomSystemId, "popular")
        val started: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(LantaRenActivity::class.java, started).setup().get()
    }

    @Test
    fun enteringFromAListShowsTheRoom() {
        val title = enter().binding.titleText
        waitUntil { title.text.isNotEmpty() }
        assertEquals("Tea time", title.text.toString())
    }

    @Test
    fun closeAsksAndExitLeavesTheRoom() {
        val screen = enter()
        screen.binding.closeIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = screen.supportFragmentManager.findFragmentByTag("exit") as ExitRoomDialogFragment
        ask.requireDialog().findViewById<View>(R.id.iv_exit)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theEmojiButtonOpensTheEmojiPanel() {
        val screen = enter()
        screen.binding.emojiIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = screen.supportFragmentManager.findFragmentByTag("/LantaRen/EmojiDialogFragment") as EmojiDialogFragment
        assertTrue(panel.childFragmentManager.findFragmentById(R.id.fl_emoji) is EmojiFragment)
    }

    @Test
    fun theToolsPanelStartsAScoreboardWithACountdown() {
        val screen = enter()
        screen.binding.moreIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment") as RoomEffectFragment
        tools.requireView().findViewById<View>(R.id.ll_integrator)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val board = tools.childFragmentManager.fragments.single() as ScoreBoardDialogFragment
        val form = board.requireDialog()
        form.findViewById<CompoundButton>(R.id.rb_countdown)!!.isChecked = true
        form.findViewById<EditText>(R.id.et_timer)!!.setText("30")
        form.findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitUntil { server.backend().scoreboards.isNotEmpty() }
        val (start, end) = server.backend().scoreboards[room.roomSystemId]!!
        assertEquals(30 * 60_000L, end - start)
    }

    @Test
    fun tappingTheAudienceStripOpensTheRoomInfo() {
        val screen = enter()
        waitUntil { screen.lantaRenViewModel.roomInfoLive.value != null }
        val strip = screen.supportFragmentManager.findFragmentById(R.id.frame_top) as AudienceListFragment
        strip.requireView().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val info = strip.childFragmentManager.fragments.single() as RoomInfoBottomSheetDialogFragment
        assertEquals("Tea time", info.requireView().findViewById<TextView>(R.id.tv_room_name)!!.text.toString())
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun aSentMessageShowsInThePublicChat() {
        val screen = enter()
        screen.binding.msgIcon.performClick()
        val input = screen.inputTextMsgDialog
        input.findViewById<EditText>(R.id.et_input_message)!!.setText("Hello room")
        input.findViewById<View>(R.id.confrim_btn)!!.performClick()
        val chat = screen.findViewById<RecyclerView>(R.id.rv_im_msg)!!
        waitUntil { texts(chat).any { "Hello room" in it } }
        assertTrue(texts(chat).any { "Hello room" in it })
    }
}
