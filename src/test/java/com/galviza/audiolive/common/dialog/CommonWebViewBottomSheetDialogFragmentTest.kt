/*
 * Opens the room battles list inside EmptyHolderActivity through its router extra, taps the battle
 * entry, and follows the web sheet added as a child of the list fragment. The sheet's
 * WebViewFragment in R.id.container must have loaded RoomBattleUrls.rulesUrl, which is read
 * through Robolectric's WebView shadow. After the close button is tapped, no such sheet may be
 * left among the list fragment's children.
 */
package com.galviza.audiolive.common.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.room.url.RoomBattleUrls
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.fragment.WebViewFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleListFragment
import com.melnorix.user.ui.activity.EmptyHolderActivity
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The room battles page's rules entry opens the web sheet on the rules page; its close button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class CommonWebViewBottomSheetDialogFragmentTest {

    @Test
    fun theBattleRulesOpenInTheWebSheet() {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        // EXTRA_ROUTER carries the route of the fragment the holder activity is expected to show.
        val open = Intent(app, EmptyHolderActivity::class.java).putExtra(EmptyHolderActivity.EXTRA_ROUTER, "/LantaRen/RoomBattleListFragment")
        val host = Robolectric.buildActivity(EmptyHolderActivity::class.java, open).setup().get()
        // Idles the main looper so work posted while the page starts has run before the page is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the page is missing or was added twice.
        val page = host.supportFragmentManager.fragments.filterIsInstance<RoomBattleListFragment>().single()
        page.requireView().findViewById<View>(R.id.battle_entry)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = page.childFragmentManager.fragments.filterIsInstance<CommonWebViewBottomSheetDialogFragment>().single()
        val web = sheet.childFragmentManager.findFragmentById(R.id.container) as WebViewFragment
        // createBinding gives the fragment's WebView, and its shadow reports the last URL handed
        // to it.
        assertEquals(RoomBattleUrls.rulesUrl, shadowOf(WebViewFragment.createBinding(web).webview).lastLoadedUrl)
        sheet.requireView().findViewById<View>(R.id.close_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.childFragmentManager.fragments.none { it is CommonWebViewBottomSheetDialogFragment })
    }
}
