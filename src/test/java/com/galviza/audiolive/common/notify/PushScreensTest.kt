/*
 * Exercises two notification screens with real touch input rather than performClick. The first is
 * the permission prompt that MainActivity starts after login; the second is the popup
 * MessageService starts when a push arrives while an activity is in front. A UserTestHost supplies
 * the logged-in user and is stopped after each test. tap sends a down and an up event through the
 * activity at the view's centre, and texts gathers the text of every TextView under a view so the
 * prompt's wording can be checked as a whole.
 */
package com.galviza.audiolive.common.notify

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.activity.NotifyPermissionActivity
import com.galviza.audiolive.common.notify.popup.BlockUpNotificationActivity
import com.google.firebase.messaging.RemoteMessage
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen's notification prompt and the in-app push popup, each used with a finger on the screen. */
@RunWith(RobolectricTestRunner::class)
class PushScreensTest {

    private val host = UserTestHost()

    @After
    fun stop() = host.stop()

    /** A finger down and up on the middle of [view], through the window as a user's tap goes. */
    private fun tap(activity: Activity, view: View) {
        // getLocationInWindow gives window coordinates, which is what the activity's
        // dispatchTouchEvent takes. For example, a 100×40 view at (20, 300) is tapped at (70,
        // 320).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event comes 50 ms after the down, well short of the long-press timeout, so the
        // touch counts as a click.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        // A view posts its click on the up event, so the main looper is drained for the click
        // handler to run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Recurses depth-first and lists texts in child order. Views that are neither a TextView nor a
     * ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theMainScreensNotificationPromptSaysWhatItAsksAndSkipCloses() {
        host.login("u1")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Advances main-looper time by two seconds, so whatever MainActivity schedules at start
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Reads started intents until the prompt's intent turns up. If they run out first, the
        // sequence ends on null and first throws NoSuchElementException.
        val started = generateSequence { shadowOf(host.app).nextStartedActivity }
            .first { it.component?.className == NotifyPermissionActivity::class.java.name }
        // Robolectric only records the start, so the recorded intent is replayed into a real
        // prompt activity.
        val prompt = Robolectric.buildActivity(NotifyPermissionActivity::class.java, started).setup().get()

        val shown = texts(prompt.window.decorView)
        // The shown list is the failure message, so a mismatch prints what was on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf(prompt.getString(R.string.notification_open_tips),
            prompt.getString(R.string.notify_perm_do_not_ask), prompt.getString(R.string.notify_perm_skip))))
        tap(prompt, prompt.findViewById(R.id.tv_skip)!!)
        assertTrue(prompt.isFinishing)
    }

    @Test
    fun theInAppPopupShowsThePushAtTheTopAndItsCloseCanBeTapped() {
        // An activity in front makes the push take the in-app popup path instead of a system
        // notification.
        val front = Robolectric.buildActivity(NotifyPermissionActivity::class.java).setup().get()
        Robolectric.buildService(MessageService::class.java).create().get().deliverMessage(RemoteMessage(mapOf(
            "title" to "Gift for you", "body" to "Open your bag", "pushId" to "p9",
            "actionUrl" to "melnorix://melnorix/app/main?bottomIndex=me")))
        // The popup is built from the next started intent, which is the start MessageService made
        // for the push.
        val popup = Robolectric.buildActivity(BlockUpNotificationActivity::class.java, shadowOf(front).nextStartedActivity).setup().get()
        val title = popup.findViewById<TextView>(R.id.tv_title)!!
        val body = popup.findViewById<TextView>(R.id.tv_content)!!
        assertEquals("Gift for you", title.text.toString())
        // The top and bottom values are only meaningful after setup has laid the views out.
        assertTrue("the body sits below the title", body.top >= title.bottom)

        tap(popup, popup.findViewById(R.id.tv_close)!!)
        assertTrue(popup.isFinishing)
        assertEquals(null, shadowOf(popup).nextStartedActivity) // closing opens nothing
    }
}
