/*
 * Drives two room-info editors against RoomOwner's backend and checks the values stored there. One
 * is the announcement dialog shown on a bare AppCompatActivity; the other is the password page
 * opened through the ARouter routed-fragment host. Each test idles the main looper so the dialog
 * or fragment is created before its views are looked up.
 */
package com.galviza.func.lantaren.ui.setting

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.room.fragment.EditAnnouncementDialog
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The owner edits the room's info; the backend stand-in keeps what the app sent. */
// The backend stand-in's TLS server runs on the JDK's provider, which Conscrypt (first in line otherwise) breaks.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class RoomInfoEditTest {

    private val host = RoomOwner()
    /**
     * A getter, so each use reads host.room afresh and fails if it is null.
     */
    private val room get() = host.room!!

    @After
    fun logOut() = host.close()

    @Test
    fun theOwnerSavesANewAnnouncement() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = EditAnnouncementDialog().apply { arguments = bundleOf("ARG_ROOM_INFO" to room) }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val content = dialog.requireDialog()
        content.findViewById<EditText>(R.id.et_content)!!.setText("Welcome, all")
        // The counter shows typed characters over the limit: "Welcome, all" has 12.
        assertEquals("12/1000", content.findViewById<TextView>(R.id.tv_num_tip)!!.text.toString())

        content.findViewById<View>(R.id.btn_save)!!.performClick()
        // Waits for the dialog to be removed after the save click.
        host.waitUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        assertEquals("Welcome, all", host.backend.rooms[room.roomSystemId]!!.announcement)
    }

    @Test
    fun aSixDigitPasswordLocksTheRoomAndFewerCannotBeSent() {
        // As the room settings open it: the password page inside the routed-fragment host.
        ARouter.getInstance().build("/common/BaseEmptyActivity")
            .withString("routerStr", "/LantaRen/RoomPasswordFragment")
            .withBundle("childBundle", bundleOf(RoomPasswordFragment.ARG_ROOM_INFO to room))
            .navigation(host.app)
        val activity = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sms = activity.findViewById<View>(R.id.sms)!!
        val next = activity.findViewById<View>(R.id.btn_next)!!
        "12345".forEach { sms.onKeyUp(KeyEvent.KEYCODE_0 + (it - '0'), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0)) }
        // Five digits leave Next disabled; the sixth enables it.
        assertFalse(next.isEnabled)
        sms.onKeyUp(KeyEvent.KEYCODE_6, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_6))
        assertTrue(next.isEnabled)

        next.performClick()
        // Saving the password finishes the host activity, and the stored value is read afterwards.
        host.waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("123456", host.backend.rooms[room.roomSystemId]!!.password)
    }
}
