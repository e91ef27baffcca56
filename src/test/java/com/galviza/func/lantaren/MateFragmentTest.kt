/*
 * Checks the voice-mate page opened through ARouter. When the backend has one mate on call, the
 * page shows that mate's card with the voice intro length and the page price. When there is none,
 * it toasts and finishes. Each test seeds the backend before calling open().
 */
package com.galviza.func.lantaren

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.func.lantaren.ui.mate.MateActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class) // BaseAPP sets up the load-state pages
class MateFragmentTest {

    private val host = RoomOwner(createRoom = false)

    @After
    fun close() = host.close()

    /**
     * ARouter starts the activity through the app. nextStarted returns the intent that was
     * started, so Robolectric builds MateActivity with the extras the route added.
     */
    private fun open(): MateActivity {
        ARouter.getInstance().build("/mate/MateActivity").navigation(host.app)
        return Robolectric.buildActivity(MateActivity::class.java, host.nextStarted()).setup().get()
    }

    @Test
    fun aMateTakingCallsIsOfferedWithVoiceIntroAndPrice() {
        synchronized(host.backend) {
            host.backend.users["m1"] = Backend.User().apply { userId = "m1"; userViewId = "1"; nickName = "Mia"; gender = 0 }
            // onCallState 1 is the state this test treats as taking calls, and duration 15 is the
            // intro length checked below.
            host.backend.mates["m1"] = Backend.MateState().apply { onCallState = 1; voiceUrl = "https://localhost/v.mp3"; duration = 15 }
        }
        val page = open()
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so one child there means
        // one mate card.
        val cards = page.findViewById<ViewPager2>(R.id.vp)!!.getChildAt(0) as RecyclerView
        assertTrue(host.waitUntil { cards.childCount == 1 })
        // The duration of 15 is shown as "15s".
        assertEquals("15s", cards.getChildAt(0).findViewById<TextView>(R.id.tv_duration)!!.text.toString())
        // The price is compared with the voice_mate_price resource formatted with "60", so the
        // check follows the string's current wording.
        assertEquals(host.app.getString(R.string.voice_mate_price, "60"), page.findViewById<TextView>(R.id.price)!!.text.toString())
    }

    @Test
    fun withNoMateTakingCallsThePageSaysSoAndCloses() {
        val page = open()
        // The toast is read only after the page has finished, since it is shown on the way out.
        assertTrue(host.waitUntil { page.isFinishing })
        assertEquals(host.app.getString(R.string.no_mater_try_later), host.lastToast())
    }
}
