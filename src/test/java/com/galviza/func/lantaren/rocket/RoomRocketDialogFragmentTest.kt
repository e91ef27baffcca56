/*
 * Seeds the stub backend with a 12000-cost gift to the owner in their room, stamped with the
 * current time. It then opens the room and follows the /RocketDialog link. Finally it checks that
 * the rocket fragment's end-value text shows the room's gift total against the next level.
 */
package com.galviza.func.lantaren.rocket

import android.widget.TextView
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend

/** The /RocketDialog link in a room opens the room rocket, fuelled by the gifts sent in the room today. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class RoomRocketDialogFragmentTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun theRocketLinkShowsTheRoomsGiftValueAgainstTheNextLevel() {
        val id = host.room!!.roomSystemId!!
        host.backend.giftsSent.add(Backend.GiftSent().apply { fromUserId = "20000009"; toUserId = host.userId; roomId = id.toString(); cost = 12_000; time = System.currentTimeMillis() })
        val screen = host.openRoom("popular")
        HostUiRouter().openUri("melnorix://melnorix/RocketDialog", null)
        // Yields null until exactly one rocket fragment exists, so the wait below keeps polling
        // through its creation.
        val progress = { screen.supportFragmentManager.fragments.filterIsInstance<RoomRocketDialogFragment>().singleOrNull()?.view?.findViewById<TextView>(R.id.tv_value_end) } // the progress view's titleText
        // Waits for text, not just the view, so the assertion reads the value after it has been
        // filled in.
        host.waitUntil { progress()?.text?.isNotEmpty() == true }
        // The seeded cost of 12000 is shown as 12.0K on the left of the slash; changing the seeded
        // cost changes that part.
        assertEquals("12.0K/50.0K", progress()!!.text.toString())
    }
}
