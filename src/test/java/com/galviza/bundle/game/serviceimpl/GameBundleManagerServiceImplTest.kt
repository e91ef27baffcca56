package com.galviza.bundle.game.serviceimpl

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util2.RxBus
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.framework.base.FwApp
import com.galviza.game.GameActivity
import com.galviza.game.GameSessionHolder
import com.galviza.melnorix.bundle.game.api.GameBundle
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import com.soldaren.melnorix.R
import event.LongValueEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The game bundle manager: a bundle of the published game list is downloaded and installed, then its game opens from it, also in a Ludo room. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GameBundleManagerServiceImplTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() = server.stop()

    private fun waitUntil(done: () -> Boolean) { idleUntil(Duration.ofMillis(100), done) }

    private fun installLudo(): GameBundleManagerService {
        AppHosts.pointAt(server)
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("index.html")); it.write("<html>Ludo</html>".toByteArray()) }
        }.toByteArray()
        val archive = server.backend().publish("101.zip", zip)
        val list = server.backend().publish("game_list3.json",
            """[{"gameId":"101","version":"1.0.2","gameName":"Ludo","downloadLevel":"any","url":"$archive"}]""".toByteArray())

        // As App.onCreate and the splash screen do.
        val service = ARouter.getInstance().navigation(GameBundleManagerService::class.java)
        service.init(FwApp.app, null)
        service.refreshRemoteGameBundleInfo(list, null)
        waitUntil { service.getInstallGameBundle("101") != null }
        assertEquals(GameBundle.INSTALL_STATE.INSTALLED, service.getGameBundle("101").installState)
        return service
    }

    @Test
    fun aListedBundleIsInstalledAndItsGameOpensFromTheInstalledPage() {
        installLudo()

        val game = Robolectric.buildActivity(GameActivity::class.java,
            Intent(FwApp.app, GameActivity::class.java).putExtra("gameId", "101")).setup().get()
        val page = shadowOf(game.findViewById<WebView>(R.id.game_webview)).lastLoadedUrl!!
        assertTrue(page, page.startsWith("file:") && File(android.net.Uri.parse(page).path!!).readText() == "<html>Ludo</html>")
    }

    @Test
    fun aLudoRoomRunsTheInstalledBundleForItsRoom() {
        installLudo()
        val ludo = openLudoInRoom(12L)
        assertTrue(ludo.requireView().findViewById<WebView>(R.id.game_webview) != null)
        assertEquals(12L, GameSessionHolder.roomId)
        assertTrue(GameSessionHolder.ready) // the installed bundle's page was started for the room
    }

    @Test
    fun aGameCoinBalanceUpdateGoesToTheLudoGameOfTheRoom() {
        installLudo()
        val ludo = openLudoInRoom(13L) // a room of its own: the JVM keeps the earlier test's Ludo session, which a fresh process would not

        RxBus.getDefault().post(LongValueEvent(250L)) // as the wallet does once the account's balance is refreshed
        shadowOf(Looper.getMainLooper()).idle()
        val web = ludo.requireView().findViewById<WebView>(R.id.game_webview)!!
        assertEquals("javascript:onListenBackView(250)", shadowOf(web).lastLoadedUrl)
    }

    /** Shows the Ludo game of room [roomId] (the installed bundle 101) and returns its fragment. */
    private fun openLudoInRoom(roomId: Long): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ludo = ARouter.getInstance().build("/game/LudoFragment").withLong("ARG_ROOM_ID", roomId)
            .withString("gameId", "101").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ludo).commitNow()
        return ludo
    }
}
