/*
 * Seeds a user holding two titles and pops that user's mini card through the RoomPopService that
 * ServiceRouter finds. It waits for the card's top titles row to hold both titles, then taps the
 * second. That tap should replace the card with the titles sheet, whose list must show each
 * title's description and condition text. texts walks the list's view tree depth first to collect
 * the text of every TextView.
 */
package com.galviza.audiolive.common.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend

/** A title on a room user's mini card opens the sheet of the titles that user holds, with how each is won. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class PreviewTitlesBottomSheetDialogFragmentTest {

    private val host = RoomOwner()

    @After
    fun close() = host.close()

    /**
     * Recurses into each ViewGroup child; leaves that are not TextViews add nothing, so a tree
     * without text views gives an empty list.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun aTitleOnTheMiniCardOpensTheUsersTitles() {
        synchronized(host.backend) {
            host.backend.users["u2"] = Backend.User().apply { userId = "u2"; userViewId = "2"; nickName = "Singer" }
            host.backend.titles["u2"] = listOf(
                mapOf("titleId" to 1, "description" to "Night Owl", "conditionText" to "Chat on 100 nights"),
                mapOf("titleId" to 2, "description" to "Top Gifter", "conditionText" to "Send 1000 gifts"))
        }
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The room's system id, from the room the RoomOwner host created, is passed as a string.
        ServiceRouter.findService(RoomPopService::class.java)!!
            .popMiniCard("u2", host.room!!.roomSystemId.toString(), "seat", room.supportFragmentManager)
        val card = { room.supportFragmentManager.fragments.filterIsInstance<MiniUserCardBottomSheetDialogFragment>().singleOrNull() }
        val row = { card()?.view?.findViewById<ViewGroup>(R.id.ll_titles_top) }
        // The row holds one child per title, so a count of two means both titles have loaded.
        assertTrue(host.waitUntil { (row()?.childCount ?: 0) == 2 })
        row()!!.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = room.supportFragmentManager.fragments.filterIsInstance<PreviewTitlesBottomSheetDialogFragment>().single()
        val list = sheet.requireView().findViewById<View>(R.id.rv_badges)!!
        // The list binds its rows after layout, so the check waits until every description and
        // condition is shown.
        assertTrue(host.waitUntil { texts(list).containsAll(listOf("Night Owl", "Chat on 100 nights", "Top Gifter", "Send 1000 gifts")) })
        // The mini card must be gone once the sheet is open.
        assertTrue(card() == null)
    }
}
