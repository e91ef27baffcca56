/*
 * Checks the mall's item preview, using WalletTestHost to sign in a user and to poll with await.
 * The mall is opened by its route with from=me, and its launch intent is taken from the app's
 * shadow. The test taps the picture of the first item on a sub-page that has a view. It then waits
 * for the fragment tagged "preview" in that page's child fragment manager, expecting it to show
 * the item's name and a visible avatar header.
 */
package com.galviza.mall

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.mall.fragment.PreviewFragment
import com.galviza.wallet.WalletTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteNavigator
import testing.allFragments

/** A frame tapped in the mall (opened from the Me grid) opens its preview on the user's avatar. */
@RunWith(RobolectricTestRunner::class)
class MallItemPreviewTest {
    /**
     * One host per test instance; stop() releases it after each test.
     */
    private val host = WalletTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun tappingAFramesPictureOpensItsAvatarPreview() {
        host.login("u1", "Me")
        val app = RuntimeEnvironment.getApplication()
        RouteNavigator.getInstance().build("/mall_func/MallActivity").withString("from", "me").navigation(app)
        var intent: Intent? = null
        // Each poll rereads nextStartedActivity. A null read leaves intent null and the loop goes
        // on, so it stops only once the route's intent is queued.
        host.await { intent = shadowOf(app).nextStartedActivity; intent != null }
        val mall = Robolectric.buildActivity(MallActivity::class.java, intent).setup().get()
        // Only a sub-fragment whose view exists is returned, since the requireView calls below
        // would throw on one without a view.
        val page = { allFragments(mall.supportFragmentManager).filterIsInstance<MallSubFragment>().firstOrNull { it.view != null } }
        host.await { page()?.requireView()?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0) != null }
        page()!!.requireView().findViewById<RecyclerView>(R.id.list)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img)!!.performClick()
        var preview: PreviewFragment? = null
        // The preview is looked up in the page's child fragment manager, not the activity's, and
        // it counts only once its view is created.
        host.await { preview = page()!!.childFragmentManager.findFragmentByTag("preview") as PreviewFragment?; preview?.view != null }
        assertEquals("Gold frame", preview!!.requireView().findViewById<TextView>(R.id.name)!!.text.toString())
        assertTrue(preview!!.requireView().findViewById<View>(R.id.iv_header)!!.visibility == View.VISIBLE)
    }
}
