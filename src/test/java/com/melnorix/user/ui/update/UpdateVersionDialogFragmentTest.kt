/*
 * Robolectric test of the forced-update dialog. It navigates with ARouter to the transparent
 * update activity, passing desc and link extras, builds that activity from the recorded intent,
 * and inspects the DialogFragment it shows. The dialog must display desc with its title hidden,
 * must send the update button to the store at link, and must still be showing afterwards.
 */
package com.melnorix.user.ui.update

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class UpdateVersionDialogFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun aForcedUpdateShowsTheTextAndOpensTheStoreWithoutClosing() {
        // As MainActivity does for a server upgrade popup of type 2.
        ARouter.getInstance().build("/user_func/UpdateVersionTransparentActivity")
            .withString("desc", "Version 2 is out").withString("link", "market://details?id=com.soldaren.melnorix").navigation()
        // ARouter only asks the application to start the activity. The test waits for that
        // recorded intent and keeps it for buildActivity.
        var intent: Intent? = null
        assertTrue(host.await { intent = shadowOf(host.app).nextStartedActivity; intent != null })
        val activity = Robolectric.buildActivity(UpdateVersionTransparentActivity::class.java, intent).setup().get()
        host.idle()
        // single() fails unless the activity holds exactly one fragment, and the cast fails unless
        // that fragment is a DialogFragment.
        val dialog = activity.supportFragmentManager.fragments.single() as DialogFragment
        val root = dialog.requireView()
        assertEquals("Version 2 is out", root.findViewById<TextView>(R.id.content_text)!!.text.toString())
        // No title extra was passed, so the title view is expected to be GONE.
        assertEquals(View.GONE, root.findViewById<View>(R.id.title_text)!!.visibility)

        root.findViewById<View>(R.id.update_button)!!.performClick()
        // Read from the activity's shadow, because the button is expected to start the store
        // through the activity.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=com.soldaren.melnorix", store.dataString)
        // The intent must carry the link as its data and be pinned to the package
        // com.android.vending.
        assertEquals("com.android.vending", store.`package`)
        host.idle()
        // After idling, the dialog must still be showing, so the button does not dismiss a forced
        // update.
        assertTrue(dialog.dialog!!.isShowing)
    }
}
