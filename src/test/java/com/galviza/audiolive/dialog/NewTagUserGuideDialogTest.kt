/*
 * Starts MainActivity for user u1, whom MatchTestHost sets up as a textchat new user, and waits
 * until the guide dialog's view exists. It checks the guide's title and button text and the shown
 * flag stored for u1. Tapping join should start a screen whose routerStr is
 * /friends/MatchFriendsFragment with type text. host.waitFor does the polling for both waits.
 */
package com.galviza.audiolive.dialog

import android.content.Intent
import android.widget.TextView
import app.util2.SpKv
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.fragment.MatchTestHost
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The matching tab's new-user guide, shown by the main screen's dialog chain to a new text-chat user. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class NewTagUserGuideDialogTest {

    private val host = MatchTestHost("u1", "u2", newUserType = "textchat")

    @After
    fun stop() = host.stop()

    @Test
    fun aNewTextChatUserIsGuidedToATextMatch() {
        // Not setup(): its idle would run the guide's endless animations forever.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().get()
        var guide: NewTagUserGuideDialog? = null
        // Waits for the guide's view, not just the fragment, because the text checks need it.
        host.waitFor { guide = main.supportFragmentManager.fragments.filterIsInstance<NewTagUserGuideDialog>().firstOrNull(); guide?.view != null }
        val join = guide!!.requireView().findViewById<TextView>(R.id.tv_join)!!
        assertEquals("Text match", guide!!.requireView().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("Join now", join.text.toString())
        // The key is the flag name with the user id appended, here SHOW_NEW_TAG_USER_GUIDEu1. It
        // is already true while the guide is showing.
        assertTrue(SpKv.getInstance("user_info_sp").preferences.getBoolean("SHOW_NEW_TAG_USER_GUIDE" + "u1", false))
        join.performClick()
        var started: Intent? = null
        // Ignores started intents without routerStr, and keeps an earlier match when a later read
        // comes back empty, so a match found once is not lost.
        host.waitFor { started = shadowOf(FwApp.app).nextStartedActivity.takeIf { it?.getStringExtra("routerStr") != null } ?: started; started != null }
        assertEquals("/friends/MatchFriendsFragment", started!!.getStringExtra("routerStr"))
        assertEquals("text", started!!.getStringExtra("type"))
    }
}
