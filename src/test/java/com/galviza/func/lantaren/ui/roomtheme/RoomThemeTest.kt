/*
 * Walks from the room screen into room settings and on to the theme pages, building each next
 * activity from the intent RoomOwner reports as started. A theme is bought from the popular list
 * through the purchase dialog added to that page's child manager. The Mine tab then applies the
 * bought theme, and the results are read from the backend under its lock and from the last toast.
 * The second test opens the same dialog and closes it, then checks that the backend holds no
 * equipment for the user.
 */
package com.galviza.func.lantaren.ui.roomtheme

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.setting.RoomSettingActivity
import com.galviza.mall.fragment.PurchaseDialogFragment
import com.google.android.material.tabs.TabLayout
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import testing.allFragments

/** Room themes: from the room's settings the owner buys a popular theme and puts it on the room from Mine. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class RoomThemeTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    /**
     * Picks the first fragment of type T, among all that allFragments returns for the page's
     * manager, that has a view, so pages without a created view are skipped.
     */
    private inline fun <reified T : Fragment> shown(page: BaseEmptyActivity): T? =
        allFragments(page.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * The child views currently laid out in the page's list, one per shown row.
     */
    private fun rows(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.recycle_view)!!.children.toList()

    @Test
    fun theOwnerBuysAPopularThemeAndUsesItFromMine() {
        val screen = host.openRoom("popular")
        RoomSettingActivity.start(screen, host.room, null)
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java, host.nextStarted()).setup().get()
        settings.findViewById<ViewGroup>(R.id.ll_container1)!!.children
            .first { it.findViewById<TextView>(R.id.tv_title)!!.text == host.app.getString(R.string.theme) }.performClick()
        val themes = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()

        var popular: RoomThemePopularFragment? = null
        // The wait lambda stores the fragment it finds in popular as it checks, so after the wait
        // the variable holds the page with its 2 rows.
        assertTrue(host.waitUntil { popular = shown(themes); popular != null && rows(popular!!).size == 2 })
        rows(popular!!).first().findViewById<View>(R.id.btn_buy)!!.performClick()
        host.waitUntil { popular!!.childFragmentManager.fragments.any { it is PurchaseDialogFragment && it.view != null } }
        popular!!.childFragmentManager.fragments.filterIsInstance<PurchaseDialogFragment>().single().requireView().findViewById<View>(R.id.purchase)!!.performClick()
        // Buying the first row's theme stores "theme_night" in this user's equipment.
        assertTrue(host.waitUntil { synchronized(host.backend) { host.backend.equipment.any { it.userId == host.userId && it.purchaseId == "theme_night" } } })

        // Tab index 2 is the third tab, Mine.
        themes.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)!!.select()
        var mine: RoomThemeMineFragment? = null
        assertTrue(host.waitUntil { mine = shown(themes); mine != null && rows(mine!!).size == 1 })
        rows(mine!!).single().findViewById<View>(R.id.btn_use)!!.performClick()
        // roomThemes maps the room's id to the theme in use.
        assertTrue(host.waitUntil { synchronized(host.backend) { host.backend.roomThemes[host.room!!.roomSystemId] } == "theme_night" })
        // Waits for the success toast, then asserts it so a missing toast fails with both texts
        // compared.
        host.waitUntil { host.lastToast() == host.app.getString(R.string.set_success) }
        assertEquals(host.app.getString(R.string.set_success), host.lastToast())
    }

    /** The purchase dialog's close button (R.id.close) closes it, buying nothing. */
    @Test
    fun closingThePurchaseDialogBuysNothing() {
        val screen = host.openRoom("closed")
        RoomSettingActivity.start(screen, host.room, null)
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java, host.nextStarted()).setup().get()
        settings.findViewById<ViewGroup>(R.id.ll_container1)!!.children
            .first { it.findViewById<TextView>(R.id.tv_title)!!.text == host.app.getString(R.string.theme) }.performClick()
        val themes = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()

        var popular: RoomThemePopularFragment? = null
        assertTrue(host.waitUntil { popular = shown(themes); popular != null && rows(popular!!).size == 2 })
        rows(popular!!).first().findViewById<View>(R.id.btn_buy)!!.performClick()
        val dialog = { popular!!.childFragmentManager.fragments.filterIsInstance<PurchaseDialogFragment>().firstOrNull { it.view != null } }
        assertTrue(host.waitUntil { dialog() != null })
        dialog()!!.requireView().findViewById<View>(R.id.close)!!.performClick()
        // The dialog counts as gone once no PurchaseDialogFragment with a view remains.
        assertTrue(host.waitUntil { dialog() == null })
        assertTrue(synchronized(host.backend) { host.backend.equipment.none { it.userId == host.userId } })
    }
}
