package com.galviza.audiolive.fragment.helper.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.api2.HttpClients
import app.api2.ServiceFactory
import app.chain2.ChainTrigger
import app.chain3.HandlerChain
import app.util2.SpKv
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.dialog.NewbieSeedDialogFragment
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.galviza.func.lantaren.dialog.NewbieSeedResultDialogFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.spark.apkplug.framework.FrameworkFactory
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import testing.idleUntil
import testing.idleUntilAnswered
import java.time.Duration

/** The main screen's dialog chain starts with the newbie seed gift for a user who has just registered, then what it grew into. */
@RunWith(RobolectricTestRunner::class)
class NewbieSeedInterceptTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        UserInfoService.clearUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        FrameworkFactory.getInstance().shutdown()
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    /** A guest who has just registered opens the main screen: the user's id, the screen and its newbie seed dialogs. */
    private fun newUserOnTheMainScreen(): Triple<String, MainActivity, () -> List<NewbieSeedDialogFragment>> {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val login = runBlocking(Dispatchers.IO) { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        val userId = login.body!!.userId!!
        UserInfoService.saveToken(login.body!!.token!!)
        UserInfoService.refreshUserInfo()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val seeds = { main.supportFragmentManager.fragments.filterIsInstance<NewbieSeedDialogFragment>() }
        return Triple(userId, main, seeds)
    }

    @Test
    fun aNewUserIsShownTheNewbieSeedGift() {
        val (userId, main, seeds) = newUserOnTheMainScreen()
        idleUntil(Duration.ofMillis(100)) { seeds().isNotEmpty() }
        val seed = seeds().firstOrNull()
        assertEquals("You got 100 magic beans as a new user", seed!!.requireView().findViewById<TextView>(R.id.tv_text)!!.text.toString())
        assertFalse(SpKv.getInstance("${userId}USER_INFO_SP").preferences.getBoolean("KEY_NEWBIE_SEED", true))
        seed.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is NewbieSeedDialogFragment })
        // The chain goes on to what the beans grew into.
        val results = { main.supportFragmentManager.fragments.filterIsInstance<NewbieSeedResultDialogFragment>().filter { it.view != null } }
        assertTrue(idleUntil(Duration.ofMillis(100)) { results().isNotEmpty() })
        assertEquals("Your magic beans grew into a Rose", results().single().requireView().findViewById<TextView>(R.id.tv_text)!!.text.toString())
    }

    @Test
    fun aNewUserWhoseNetworkDropsBeforeTheSeedGrowsKeepsTheResultForLater() {
        val (userId, _, seeds) = newUserOnTheMainScreen()
        assertTrue(idleUntil(Duration.ofMillis(100)) { seeds().isNotEmpty() })
        idleUntilAnswered()
        server.stop() // the network goes
        seeds().first().requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        // The chain's next link, what the beans grew into, comes 10 s later; its request fails for want of a network.
        val chain = HandlerChain.getInstance() as ChainTrigger
        assertTrue(idleUntil(Duration.ofMillis(100)) { chain.position > chain.handlers.indexOfFirst { it is NewBieSeedResultIntercept } })
        // The result stays to be shown later.
        assertTrue(SpKv.getInstance("${userId}USER_INFO_SP").preferences.getBoolean("KEY_NEWBIE_SEED_RESULT", true))
    }
}
