/*
 * Opens the sail mini-game and its rows and dialogs against a backend server started for each
 * test. The first test points the app's hosts at that server and drops the cached HTTP clients. It
 * then logs in as a guest and opens the sheet by its link, waiting for texts that change after
 * network replies. It also checks the record the server keeps of the sail. The second test binds a
 * list row twice, as a recycled row would be, and checks the tap goes nowhere once the row shows
 * an asked friend. The third test shows the thanks dialog through the route service and closes it.
 * The first and third tests register ActivityTracker before building a screen, as the app does, so
 * the link and the route service have a current activity to show their sheet on.
 */
package com.drarerix.ngame.sail

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.api2.HttpClients
import app.api2.ServiceFactory
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lifecycle.ActivityTracker
import app.router.ServiceRouter
import com.galviza.audiolive.common.data.SailThanksModel
import com.drarerix.ngame.sail.ui.delegate.SailAskHelpDelegate
import com.drarerix.ngame.sail.ui.model.SailAskHelpModel
import ui.callback.ItemClickListener
import com.galviza.audiolive.common.service.SailRouteService
import net.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import testing.idleUntil
import java.time.Duration

/** The sail mini-game sheet opened by its link: a ship in port sets sail on the backend; a friend's help shows the thanks dialog. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class SailMainFragmentTest {

    /**
     * Each test instance starts its own server, and logOut stops it, so no server outlives its
     * test.
     */
    private val server = BackendServer().start(0)

    @After
    fun logOut() {
        // Clearing the token keeps the guest login from carrying over into other tests.
        UserInfoService.saveToken("")
        server.stop()
    }

    /**
     * Waits by idling the looper until the text matches. The assertEquals afterwards reports both
     * texts if the wait ended without a match.
     */
    private fun waitFor(view: TextView, text: String) {
        idleUntil(Duration.ofMillis(100)) { view.text.toString() == text }
        assertEquals(text, view.text.toString())
    }

    @Test
    fun aShipInPortSetsSailFromTheSheet() {
        // Hosts, cached host names and the shared clients are all reset, in that order. Any client
        // still kept would keep sending requests to the old host.
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        // The guest login runs on the IO dispatcher and blocks until done, so the token is saved
        // before the sheet makes its first request.
        runBlocking(Dispatchers.IO) { UserInfoService.saveToken(ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()).body!!.token!!) }
        FwApp.app.registerActivityLifecycleCallbacks(ActivityTracker.instance) // as App.onCreate does
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // The link alone opens the sheet; no context is passed.
        HostUiRouter().openUri("melnorix://ngame/sail", null)
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is the DialogFragment with the tag "Sail" on the tracked screen.
        val sheet = (screen.supportFragmentManager.findFragmentByTag("Sail") as DialogFragment).requireView()
        // tv_left shows the no-sail text only after the backend's reply is applied, hence the
        // wait.
        waitFor(sheet.findViewById(R.id.tv_left)!!, FwApp.app.getString(R.string.ngame_no_sail))
        // The timer reads "30:00" beside the no-sail state.
        assertEquals("30:00", sheet.findViewById<TextView>(R.id.tv_time)!!.text.toString())

        // Tapping the main button starts the sail, and the label changes to the searching text
        // once the backend answers.
        sheet.findViewById<android.view.View>(R.id.fl_main_btn)!!.performClick()
        waitFor(sheet.findViewById(R.id.tv_left)!!, FwApp.app.getString(R.string.ngame_sailing_searching))
        // The server has exactly one user, the guest; the first value recorded in its sails entry
        // must be 1.
        assertEquals(1L, server.backend().sails[server.backend().users.keys.single()]!![0])
    }

    @Test
    fun aRowReusedForAnAskedFriendSendsNoHelp() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The holder is created from a bare FrameLayout; no adapter or RecyclerView is involved.
        val row = SailAskHelpDelegate().createViewHolder(FrameLayout(screen)) as SailAskHelpDelegate.SailFriendViewHolder
        val tapped = mutableListOf<Any?>()
        val listener = ItemClickListener { _, _, model -> tapped += model }
        // The first binding shows a friend whose helpStatus is UN_HELP, at position 0.
        row.bind(SailAskHelpModel(helpStatus = SailAskHelpModel.UN_HELP, nickname = "Mira", userId = "u1"), 0, listener)
        // The list scrolls and the same row now shows a friend already asked.
        row.bind(SailAskHelpModel(helpStatus = SailAskHelpModel.HELP, nickname = "Omar", userId = "u2"), 5, listener)
        // The tap comes after the second binding, so the row must answer for the friend it now
        // shows.
        row.binding.tvBlock.performClick()
        // No model reaches the listener, since the row now holds a friend with HELP status.
        assertEquals(emptyList<Any?>(), tapped)
    }

    @Test
    fun aFriendsHelpShowsTheThanksDialogWhichCloses() {
        FwApp.app.registerActivityLifecycleCallbacks(ActivityTracker.instance) // as App.onCreate does
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As the IM sail-state message hands it over.
        ServiceRouter.findService(SailRouteService::class.java)!!
            .showThanksDialog(SailThanksModel(content = "Fought off the pirates for you", giftDes = "Heart x5", nickname = "Mira"))
        shadowOf(Looper.getMainLooper()).idle()
        // The thanks dialog uses the same "Sail" tag as the sail sheet.
        val thanks = screen.supportFragmentManager.findFragmentByTag("Sail") as DialogFragment
        val view = thanks.requireView()
        assertEquals("Mira", view.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertEquals("Fought off the pirates for you", view.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // Tapping tv_ok, then idling, removes the dialog from its fragment manager.
        view.findViewById<android.view.View>(R.id.tv_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, thanks.isAdded)
    }
}
