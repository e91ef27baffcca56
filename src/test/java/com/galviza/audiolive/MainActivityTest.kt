package com.galviza.audiolive

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import app.api2.HttpClients
import app.api2.ServiceFactory
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.dialog.RoomRecV3Dialog
import com.galviza.audiolive.common.fragment.SelectGenderFragment
import com.galviza.audiolive.common.notify.MelnoRixNotification
import com.galviza.audiolive.common.notify.popup.PopupSettingsDialogFragment
import com.galviza.audiolive.fragment.MeFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import org.spark.apkplug.framework.FrameworkFactory
import kotlinx.coroutines.runBlocking
import net.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import java.time.Duration
import testing.idleUntil
import testing.idleUntilAnswered

/** The main screen of a guest who has just logged in (started with the manifest's App, as the program starts). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit makes a new instance of this class for each test, so each test gets its own freshly
     * started backend.
     */
    private val server = BackendServer().start(0)
    /**
     * The guest's id from the login response; the gender test uses it to find the guest's record
     * in the backend.
     */
    private lateinit var userId: String

    @Before
    fun logInAsGuest() {
        // Pointing the hosts at the server, then forgetting cached hosts, then nulling both
        // clients drops anything built against an earlier test's server before the first request
        // is made.
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        // The guest login runs on an IO thread while this thread blocks for the response; an empty
        // map is sent as the request's parameters.
        val login = runBlocking(Dispatchers.IO) { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        // The !! fails the setup at once if the backend answers without a body or without a user
        // id.
        userId = login.body!!.userId!!
        UserInfoService.saveToken(login.body!!.token!!)
        // as the app's login does: no refresh left in flight to overwrite the member that logInAsMember loads
        UserInfoService.updateUserInfo(login.body!!)
    }

    @After
    fun stop() {
        idleUntilAnswered() // a request still out when the user goes is answered "not logged in", and the app would log out the next test's user on it
        UserInfoService.clearUserInfo()
        // Runs any main-thread work posted while the user was cleared, before the framework and
        // server go away.
        shadowOf(Looper.getMainLooper()).idle()
        // The plugin framework is a process-wide singleton and outlives the test's application, so
        // it is shut down for the next test to start fresh.
        FrameworkFactory.getInstance().shutdown()
        server.stop()
        // Forgets hosts again so nothing cached still points at the stopped server.
        AppHosts.forgetCachedHosts()
    }

    /**
     * Shorthand for the tests below: hands the condition to idleUntil together with a 100 ms
     * Duration.
     */
    private fun waitUntil(done: () -> Boolean) { idleUntil(Duration.ofMillis(100), done) }

    @Test
    fun aUserWithoutAGenderPicksOneOverTheMainScreenAndTheBackendKeepsIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setup() runs create, start and resume; idling then runs posted work, which adds the
        // gender picker for this guest.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if there is no picker or more than one.
        val picker = main.supportFragmentManager.fragments.filterIsInstance<SelectGenderFragment>().single()
        picker.requireView().findViewById<View>(R.id.girl)!!.performClick()
        picker.requireView().findViewById<View>(R.id.btn_next)!!.performClick()

        // Polls the backend's record until the saved gender arrives; choosing R.id.girl is
        // expected to store 0.
        waitUntil { synchronized(server.backend()) { server.backend().users[userId]!!.gender } == 0 }
        assertEquals(0, server.backend().users[userId]!!.gender)
        // Once saved, the picker is removed from the main screen.
        assertTrue(main.supportFragmentManager.fragments.none { it is SelectGenderFragment })
    }

    @Test
    fun aGuestTappingTheMessageTabIsSentToLoginAndStaysOnTheRoomTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation_view)!!
        // Selecting the tab in code takes the same path as a tap, so the guest check runs on it.
        navigation.selectedItemId = R.id.message
        shadowOf(Looper.getMainLooper()).idle()

        // The login screen is read from the application's started-activity record by class name.
        assertEquals("com.galviza.login.act.LoginActivity", shadowOf(FwApp.app).nextStartedActivity.component!!.className)
        // The selection falls back to the room tab, so the guest never lands on the message tab.
        assertEquals(R.id.room, navigation.selectedItemId)
    }

    @Test
    fun aTappedPushOpensItsLinkOverTheMainScreen() {
        // The actionUrl carries the target route as the routerStr query parameter, and the test
        // expects that value to arrive as an intent extra.
        val push = MelnoRixNotification(title = "Pick yours", actionUrl = "melnorix://melnorix/common/BaseEmptyActivity?routerStr=/common/SelectGenderFragment")
        // As NotificationManager builds the tap's intent (Splash hands it on to the main screen).
        Robolectric.buildActivity(MainActivity::class.java, Intent(FwApp.app, MainActivity::class.java)
            .setAction("NotificationManager.action").putExtra("NotificationManager.data", push)).setup()
        // Each nextStartedActivity call takes one intent off the record, so the loop keeps the
        // latest one and stops only when it names BaseEmptyActivity; other activities started
        // before it are skipped.
        var opened: Intent? = null
        idleUntil { shadowOf(FwApp.app).nextStartedActivity?.let { opened = it }; opened?.component?.className == BaseEmptyActivity::class.java.name }
        assertEquals(BaseEmptyActivity::class.java.name, opened!!.component!!.className)
        // The extra equals the query value, e.g. "/common/SelectGenderFragment".
        assertEquals("/common/SelectGenderFragment", opened.getStringExtra("routerStr"))
    }

    /**
     * Touches the main screen and returns the recommendation dialog, or null if none appears after
     * the touch delay has passed.
     */
    private fun touchAndWait(main: MainActivity): RoomRecV3Dialog? {
        // Finds the bottom navigation's window position, so the touch lands one pixel inside its
        // top-left corner and is sure to hit the screen's content.
        val at = IntArray(2).also { main.findViewById<View>(R.id.navigation_view)!!.getLocationInWindow(it) }
        // Only ACTION_DOWN is sent; down time and event time are both 0 and meta state is 0.
        main.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, at[0] + 1f, at[1] + 1f, 0))
        // AppConfig.recV3TouchDelay is taken as seconds and one more second is added; for example,
        // a delay of 3 advances the main looper's clock by 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AppConfig.recV3TouchDelay + 1L))
        var shown: RoomRecV3Dialog? = null
        // the full version's start-up (online_max_version_android set) keeps the main thread busy longer: two rounds
        repeat(2) { if (shown == null) waitUntil { shown = main.supportFragmentManager.findFragmentByTag("RoomRecV3Dialog") as RoomRecV3Dialog?; shown != null } }
        return shown
    }

    /**
     * Seeds one room, 300, owned by "o1" with two users online, so it is the room a recommendation
     * can pick.
     */
    private fun addBusyRoom() {
        synchronized(server.backend()) {
            server.backend().users["o1"] = Backend.User().apply { userId = "o1"; nickName = "Host" }
            server.backend().rooms[300L] = Backend.Room().apply {
                roomSystemId = 300; ownerId = "o1"; name = "Night Talk"; online.addAll(listOf("o1", "x2"))
            }
        }
    }

    @Test
    fun aTouchOnTheMainScreenRecommendsTheBusiestRoomOnceInItsInterval() {
        logInAsMember()
        addBusyRoom()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This local function shadows the member, so the calls below need no argument.
        fun touchAndWait(): RoomRecV3Dialog? = touchAndWait(main)
        val card = touchAndWait()!!
        // The first touch shows a card whose name comes from the seeded room.
        assertEquals("Night Talk", card.requireView().findViewById<android.widget.TextView>(R.id.tv_name)!!.text.toString())
        // Closing the card is what starts the interval in which no second card is shown.
        card.requireView().findViewById<View>(R.id.close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A second touch, with the clock advanced past the delay again, finds no dialog.
        assertEquals(null, touchAndWait())
    }

    @Test
    fun theNextAccountIsRecommendedARoomAfterTheFirstOneLogsOut() {
        logInAsMember()
        addBusyRoom()
        // A second member, "u8", with its own session token, so it can log in after the first logs
        // out.
        synchronized(server.backend()) {
            server.backend().users["u8"] = Backend.User().apply { userId = "u8"; userViewId = "808"; nickName = "Omar"; gender = 1 }
            server.backend().sessions["token-u8"] = "u8"
        }
        // The controller is kept so the first screen can be driven through pause, stop and
        // destroy.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        touchAndWait(first.get())!!.requireView().findViewById<View>(R.id.close)!!.performClick()
        // Tears the first screen down fully before its user is logged out.
        first.pause().stop().destroy()
        idleUntilAnswered() // the first account's requests are answered before it logs out, or the app logs the next one out on their answers
        UserInfoService.clearUserInfo()
        shadowOf(Looper.getMainLooper()).idle()

        // Logs "u8" in the same way logInAsMember does, then waits until the app reports that
        // user.
        UserInfoService.saveToken("token-u8")
        UserInfoService.refreshUserInfo()
        waitUntil { UserInfoService.getUserInfo()?.userId == "u8" }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the first account's shown-today record went with its logout
        assertEquals("Night Talk", touchAndWait(main)!!.requireView().findViewById<android.widget.TextView>(R.id.tv_name)!!.text.toString())
    }

    /**
     * Seeds member "u9" ("Lina", gender 0) with a session, saves its token, refreshes user info
     * and waits until the app has replaced the guest with "u9".
     */
    private fun logInAsMember() {
        synchronized(server.backend()) {
            server.backend().users["u9"] = Backend.User().apply { userId = "u9"; userViewId = "909"; nickName = "Lina"; gender = 0 }
            server.backend().sessions["token-u9"] = "u9"
        }
        UserInfoService.saveToken("token-u9")
        UserInfoService.refreshUserInfo()
        // Without this wait, the screen built next could still see the guest loaded in
        // logInAsGuest.
        waitUntil { UserInfoService.getUserInfo()?.userId == "u9" }
    }

    @Test
    fun theMessageTabAsksOncePerDayForTheOverlayPermissionAndOpensItsSettings() {
        logInAsMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation_view)!!
        navigation.selectedItemId = R.id.message
        shadowOf(Looper.getMainLooper()).idle()
        // Unlike a guest, a member stays on the message tab.
        assertEquals(R.id.message, navigation.selectedItemId)
        val popup = main.supportFragmentManager.fragments.filterIsInstance<PopupSettingsDialogFragment>().single()
        // "Turn on" starts the system's overlay settings from the activity, so the intent is read
        // from the activity's shadow.
        popup.requireView().findViewById<View>(R.id.tv_turn_on)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        // the prompt goes when the settings screen returns its result (request 1010)
        shadowOf(main).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        // After the result, the prompt is no longer among the fragments.
        assertTrue(main.supportFragmentManager.fragments.none { it is PopupSettingsDialogFragment })

        // Switching away and back on the same day must not ask again.
        navigation.selectedItemId = R.id.room
        navigation.selectedItemId = R.id.message
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is PopupSettingsDialogFragment })
    }

    @Test
    fun aPushForTheMeTabOpensTheUsersOwnPage() {
        logInAsMember()

        // The "bottomIndex" extra set to "me" makes the screen open on the Me tab.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(FwApp.app, MainActivity::class.java).putExtra("bottomIndex", "me")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.me, main.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId)
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        assertTrue(me.isVisible)
        // The Me tab holds one child page; its name field shows the member's nickname, "Lina".
        val page = me.childFragmentManager.fragments.single()
        assertEquals("Lina", page.requireView().findViewById<com.galviza.audiolive.common.widget.LightTextViewV2>(R.id.tv_name)!!.text)
    }
}
