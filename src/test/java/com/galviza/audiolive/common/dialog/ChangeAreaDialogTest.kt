/*
 * Checks that a system-notice link to "changeArea", opened through HostUiRouter with a saved token
 * and a started screen, shows ChangeAreaDialog naming the area from the link's data. The area
 * comes from the keyWord map inside the "otherText" JSON, and the expected prompt uses its "en"
 * entry.
 */
package com.galviza.audiolive.common.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import lifecycle.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ChangeAreaDialogTest {

    @Test
    fun aSystemNoticeLinkAsksTheUserToSwitchToTheNamedArea() {
        ActivityTracker.getInstance() // as App starts it, before any screen
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A token is saved before the link is opened, so a user is logged in when it is handled.
        UserInfoService.saveToken("t1")

        // openUri returns true when it handles the link.
        assertTrue(HostUiRouter().openUri("melnorix://melnorix/systemNotice/changeArea",
            bundleOf("otherText" to """{"pushType":"42","keyWord":{"en":"Turkey","ar":"تركيا"}}""")))
        // Runs the pending fragment transaction, so the dialog can be found by its tag right away.
        screen.supportFragmentManager.executePendingTransactions()

        val dialog = screen.supportFragmentManager.findFragmentByTag("changeAreaDialog") as ChangeAreaDialog
        // The prompt takes "Turkey" from the "en" entry of keyWord.
        assertEquals("Change your area to Turkey?", dialog.requireView().findViewById<TextView>(R.id.tv_tip)!!.text.toString())
    }
}
