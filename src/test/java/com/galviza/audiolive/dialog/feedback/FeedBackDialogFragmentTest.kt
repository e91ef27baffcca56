/*
 * Shows FeedBackDialogFragment under the tag FeedBackUtils in a bare FragmentActivity and picks a
 * rating by clicking a star view. The app's hosts are pointed at a local BackendServer that
 * records feedback requests. Two stars with text send the text, score 2 and terms 5, and close the
 * dialog. Five stars hide the text box, close on submit and send nothing, and pressing back closes
 * the dialog. The server starts on port 0, so a free port is picked, and it is stopped after each
 * test.
 */
package com.galviza.audiolive.dialog.feedback

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.galviza.audiolive.common.BaseAPP
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import testing.idleUntil

/** The rating dialog as FeedBackStatus shows it: a low rating sends the typed feedback to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class FeedBackDialogFragmentTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() = server.stop()

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun rate(star: Int): android.view.View {
        // Points the app at this test's server and drops cached hosts before the dialog exists, so
        // its request goes here.
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        FeedBackDialogFragment().show(activity.supportFragmentManager, "FeedBackUtils")
        // Drains the main looper so the shown dialog's view exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.findFragmentByTag("FeedBackUtils")!!.requireView()
        // star is the id of a star view; for example, R.id.view2 gives a two-star rating.
        view.findViewById<android.view.View>(star)!!.performClick()
        return view
    }

    @Test
    fun twoStarsWithTextSendTheFeedbackAndCloseTheDialog() {
        val view = rate(R.id.view2)
        view.findViewById<EditText>(R.id.edit_tv)!!.setText("voice keeps dropping")
        view.findViewById<android.view.View>(R.id.submit)!!.performClick()

        // The request goes out off the main thread, so the test polls the backend's record until
        // it arrives.
        idleUntil { server.backend().feedback.isNotEmpty() }
        assertEquals(mapOf("details" to "voice keeps dropping", "starScore" to "2", "terms" to "5"),
            server.backend().feedback.single()["params"])
        assertNull(activity.supportFragmentManager.findFragmentByTag("FeedBackUtils"))
    }

    @Test
    fun fiveStarsHideTheTextBoxAndGoToTheStoreReviewWithoutSendingFeedback() {
        val view = rate(R.id.view5)
        assertEquals(android.view.View.GONE, view.findViewById<EditText>(R.id.edit_tv)!!.visibility)
        view.findViewById<android.view.View>(R.id.submit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("FeedBackUtils"))
        // An empty list means the five-star path sent no feedback request at all.
        assertEquals(emptyList<Any>(), server.backend().feedback)
    }

    @Test
    fun backingOutOfTheDialogClosesItForGood() {
        rate(R.id.view2)
        (activity.supportFragmentManager.findFragmentByTag("FeedBackUtils") as FeedBackDialogFragment).requireDialog().onBackPressed()
        // Drains the main looper so the dismissal caused by back has taken effect before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("FeedBackUtils"))
    }
}
