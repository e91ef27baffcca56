/*
 * Opens the battle-records page inside the routed fragment host and checks the URL its embedded
 * web view loaded. The host activity starts with a router path extra, and the main looper is
 * drained so the fragment transactions and the page load run. The page's child web fragment is
 * then found, and the last URL its web view loaded is compared with the records URL.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.room.url.RoomBattleUrls
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.fragment.WebViewFragment
import com.melnorix.user.ui.activity.EmptyHolderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The "room battles" page in the user module's fragment host: the room's battle records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class RoomBattleListFragmentTest {

    @Test
    fun theBattlePageShowsTheBattleRecords() {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        val open = Intent(app, EmptyHolderActivity::class.java).putExtra(EmptyHolderActivity.EXTRA_ROUTER, "/LantaRen/RoomBattleListFragment")
        val host = Robolectric.buildActivity(EmptyHolderActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the host holds no such page or more than one.
        val page = host.supportFragmentManager.fragments.filterIsInstance<RoomBattleListFragment>().single()
        val records = page.childFragmentManager.findFragmentById(com.soldaren.melnorix.R.id.fl_content) as WebViewFragment
        val shown = shadowOf(WebViewFragment.createBinding(records).webview).lastLoadedUrl
        assertEquals(RoomBattleUrls.recordsUrl.substringAfter("//").substringAfter("/"), shown.substringAfter("//").substringAfter("/"))
    }
}
