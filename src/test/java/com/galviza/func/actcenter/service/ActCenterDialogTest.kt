/*
 * Olga creates a room through the app's own APIs, then an event in that room running from a day
 * ago to a day ahead. Me then opens the Me page and fires the actDialog link. The test waits until
 * a TTActivityDialogFragment contains a list with exactly one item.
 */
package com.galviza.func.actcenter.service

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import activitycenter.ActivityCenterApi
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.func.actcenter.bean.EventCreateParam
import com.galviza.func.actcenter.ui.TTActivityDialogFragment
import com.melnorix.user.UserTestHost
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.allFragments

/** Under the manifest's App, users signed in through the app: the activity center popup of a link lists the room events going on. */
@RunWith(RobolectricTestRunner::class)
class ActCenterDialogTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    /**
     * Collects every RecyclerView under v; a null view, or one that is neither a list nor a group,
     * gives an empty list.
     */
    private fun lists(v: View?): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theActivityLinkShowsTheRoomEventGoingOn() {
        host.signIn("Olga")
        // The response body is the new room, and its roomSystemId is the id the event is attached
        // to.
        val room = host.io { ServiceFactory.createApi(RoomService2::class.java).createRoom(FormBody.Builder().build()) }.body!!
        // One day in milliseconds: 24 × 3,600,000 = 86,400,000.
        val day = 24 * 3600_000L
        // The start is one day before now and the end one day after, so the event is in progress
        // when the popup loads.
        host.io { ServiceFactory.createApi(ActivityCenterApi::class.java).createEvent(EventCreateParam(
            (System.currentTimeMillis() - day).toString(), (System.currentTimeMillis() + day).toString(), "https://img.example/party.png", room.roomSystemId.toString(), "Party")) }
        host.signIn("Me")
        val page = host.open("/user/HomePageMeV3Fragment")
        assertTrue(AppHelper.getUIBusService()!!.openUri("melnorix://melnorix/actcenter/ActCenterServiceImpl?jump=actDialog", null))
        assertTrue(host.await {
            allFragments(page.supportFragmentManager).filterIsInstance<TTActivityDialogFragment>().any { d -> lists(d.view).any { it.adapter?.itemCount == 1 } }
        })
    }
}
