/*
 * Adds the 1v1 exit fragment, created from its route path, to a plain AppCompatActivity with
 * finish type 1, and checks that its text says the other side ended the call. It then ticks the
 * "no" option and destroys the activity. The backend must then hold exactly one feedback call with
 * the asserted params.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import router.RouteNavigator

// The backend stand-in's TLS server runs on the JDK's provider, which Conscrypt (first in line otherwise) breaks.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class LantaRenC2cExitFragmentTest {

    /**
     * No room is created, since only the exit page is shown.
     */
    private val host = RoomOwner(createRoom = false)
    private val app = host.app

    @After
    fun logOut() = host.close()

    @Test
    fun theCallerWhoseMateHungUpSendsTheChosenFeedbackOnLeaving() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = RouteNavigator.build("/VoiceRoom/VoiceRoomC2cExitFragment").navigation() as Fragment
        // Finish type 1 selects the she_finish_1v1 text asserted two lines below.
        page.arguments = bundleOf(LantaRenC2cFragment.ARGS_FINISH_TYPE to 1)
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals(app.getString(R.string.she_finish_1v1), page.requireView().findViewById<TextView>(R.id.tv_you_finish)!!.text)

        page.requireView().findViewById<CheckBox>(R.id.rb_no)!!.isChecked = true
        // Destroying the activity is the leaving step. The feedback is then awaited on the
        // backend.
        screen.pause().stop().destroy()
        host.waitUntil { host.backend.feedback.isNotEmpty() }
        // single() fails if the backend got no feedback or more than one.
        assertEquals(mapOf("evaluation" to "2", "id" to "", "type" to "2"), host.backend.feedback.single()["params"])
    }
}
