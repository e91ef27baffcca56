/*
 * Drives the game center, a room's game list, the play-together sheet and the full-screen game
 * page against an in-process backend server. Every test first calls loggedInWithTheWebContainer.
 * It points the app's hosts at the server and drops cached HTTP clients, logs in a guest and saves
 * its token, then restarts the web-container framework before building a visible activity. Pages
 * are created from their routes by show, and data arriving over the network is awaited with
 * waitUntil. Screens a click launches are read from the shadow application's queue of started
 * activities. logOut clears the token and stops the server after each test.
 */
package com.galviza.game.fragment

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import app.api2.ServiceFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.google.android.material.tabs.TabLayout
import app.webview.WebResourceClient
import com.netease.plugin.webcontainer.activities.WebViewActivity
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.netease.plugin.webcontainer.utils.PluginUtils
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import com.galviza.framework.base.FwApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.widget.TextView
import android.content.Intent
import android.webkit.WebView
import android.view.View
import com.galviza.game.GameActivity
import com.galviza.game.together.GameTogetherPlayDialog
import androidx.lifecycle.ViewModelProvider
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.spark.apkplug.framework.FrameworkFactory
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import testing.idleUntil
import java.time.Duration

/** The game center's tabs of games from the backend, a room's game list and the play-together sheet; web games open in the web container. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GameCenterFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for every test method, so each test gets its own server. Its
     * address is always read back through hostAndPort rather than fixed.
     */
    private val server = BackendServer().start(0)

    @After
    fun logOut() {
        // Saving an empty token keeps the next test's login state independent of this one.
        UserInfoService.saveToken("")
        server.stop()
    }

    private fun waitUntil(done: () -> Boolean) { idleUntil(Duration.ofMillis(100), done) }

    private fun loggedInWithTheWebContainer(): FragmentActivity {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        // Nulling the cached clients makes the next requests build fresh ones after pointAt, so
        // they reach this test's server rather than an earlier one.
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        // The guest login runs on the IO dispatcher while the test blocks for its reply. The !! on
        // body and token fails the test at once if the server returns no token.
        val login = runBlocking(Dispatchers.IO) { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        UserInfoService.saveToken(login.body!!.token!!)
        FrameworkFactory.getInstance().shutdown() // the framework outlives a test's application
        PluginUtils.startFramework(app) // as App.onCreate does
        // visible() attaches the window so lists lay out and bind the view holders the tests
        // click.
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
    }

    private fun show(activity: FragmentActivity, route: String): Fragment {
        // The cast to Fragment fails if the route resolves to anything other than a fragment.
        val page = ARouter.getInstance().build(route).navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    fun theTabsListTheBackendsGamesAndAWebGameOpensItsPage() {
        val center = show(loggedInWithTheWebContainer(), "/game_func/GameCenterFragment")
        val tabs = center.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        // Tabs come from the backend's categories, so the test waits until both have arrived.
        waitUntil { tabs.tabCount == 2 }
        assertEquals(listOf("Popular", "Casual"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The first child fragment is the page of the first tab, "Popular".
        val list = center.childFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.list)!!
        // The adapter can report three items before layout binds a holder at position 1, so both
        // conditions are awaited before clicking.
        waitUntil { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // nextStartedActivity removes the intent from the queue and returns it, or returns null if
        // nothing was started.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The game URL comes from the backend and embeds the server's own address, hence
        // hostAndPort.
        assertEquals("https://${server.hostAndPort()}/games/uno", page.getStringExtra("url"))
    }

    @Test
    fun aRoomsGameListOpensAWebGameButNotInsideAGameRoom() {
        val activity = loggedInWithTheWebContainer()
        val list = show(activity, "/game_func/GameListDialogFragment").requireView().findViewById<RecyclerView>(R.id.list)!!
        waitUntil { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null }

        // isGameRoom lives in the activity-scoped view model the list shares. While it is true the
        // same click starts nothing, so the queue stays empty.
        ViewModelProvider(activity)[LantaRenCommonViewModel::class.java].isGameRoom.value = true
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertNull(shadowOf(app).nextStartedActivity)

        // With isGameRoom false again, the identical click now starts the web page.
        ViewModelProvider(activity)[LantaRenCommonViewModel::class.java].isGameRoom.value = false
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("https://${server.hostAndPort()}/games/uno", shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun thePlayTogetherSheetListsTheBackendsGamesAndCloses() {
        val activity = loggedInWithTheWebContainer()
        val sheet = GameTogetherPlayDialog() // as the matching page's "gamePlayTogether" button shows it
        sheet.showSafe(activity.supportFragmentManager, "gamePlayTogether")
        // Idling lets the dialog show and its list request start.
        shadowOf(Looper.getMainLooper()).idle()
        val list = sheet.requireDialog().findViewById<RecyclerView>(R.id.rv_game_list)!!
        // The sheet lists two games, where the game center's first tab lists three.
        waitUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Ludo", "Domino"), (0..1).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_game_name)!!.text.toString() })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping a game dismisses the sheet. The dismissal only completes once the main looper
        // runs, after which isAdded is false.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aThirdPartyGameOpensFullScreenWithATokenIssuedToThePlayer() {
        val started = openFruitParty()
        assertEquals(GameActivity::class.java.name, started.component!!.className)

        // The started intent is passed to buildActivity so GameActivity receives the extras the
        // game center put in it.
        val game = Robolectric.buildActivity(GameActivity::class.java, started).setup().get()
        val url = shadowOf(game.findViewById<WebView>(R.id.game_webview)).lastLoadedUrl!!
        // Only the part before '?' is compared, because the query carries a token that differs on
        // each run.
        assertEquals("https://${server.hostAndPort()}/third/103", url.substringBefore('?'))
        // users.keys.single() throws unless the backend holds exactly one user, the logged-in
        // guest. The token after "token=" must map to that user in the server's issued third-party
        // tokens.
        assertEquals(server.backend().users.keys.single(), server.backend().thirdGameTokens[url.substringAfter("token=")])
    }

    @Test
    fun anOpenedGameStaysInView() {
        val game = Robolectric.buildActivity(GameActivity::class.java, openFruitParty()).setup().visible().get()
        // A second of main-looper time lets delayed work run before the web view's visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, game.findViewById<WebView>(R.id.game_webview)!!.visibility)
    }

    @Test
    fun anOpenGameKeepsItsPageClientWhenTheRoomsGameContextEnds() {
        val game = Robolectric.buildActivity(GameActivity::class.java, openFruitParty()).setup().get()
        // Ending the room's game context must not replace the open game page's WebViewClient.
        WebViewWrapperService.getIntance()!!.destroyGameContext(null) // a room's game context ends
        assertTrue(shadowOf(game.findViewById<WebView>(R.id.game_webview)).webViewClient is WebResourceClient)
    }

    /** Taps Fruit Party, a third-party game, in the game center and returns the screen it starts. */
    private fun openFruitParty(): Intent {
        val center = show(loggedInWithTheWebContainer(), "/game_func/GameCenterFragment")
        // The tab fragments only exist after the categories load.
        waitUntil { center.childFragmentManager.fragments.isNotEmpty() }
        val list = center.childFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.list)!!
        // Position 2 is the third item in the first tab.
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // Fruit Party
        var started: Intent? = null
        // Each poll removes an intent from the queue, so the first non-null one is kept in started
        // rather than read again.
        waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }
}
