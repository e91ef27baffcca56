/*
 * Shows VersionUpdateDialogFragment over a bare AppCompatActivity, with a VersionData parsed from
 * JSON, and checks where its buttons lead. update_button opens the version's url when one is set,
 * and an ACTION_VIEW market link for the package when url is null. The lambda given to the dialog
 * counts its calls in dismissedVersion. Clicking content_text calls it, and clicking cancel_text
 * does not.
 */
package com.galviza.audiolive.common.update

import com.galviza.audiolive.common.BaseAPP
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galviza.audiolive.common.data.VersionData
import com.google.gson.Gson
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class VersionUpdateDialogFragmentTest {

    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Counts calls to the dialog's callback. Each test gets a new instance, so the count starts at
     * zero.
     */
    private var dismissedVersion = 0

    /** Shown as VersionUpdateChecker shows it for a newer version. */
    private fun show(url: String?): VersionUpdateDialogFragment {
        // url is set after parsing, so one JSON string serves both the link case and the null
        // case.
        val data = Gson().fromJson("""{"version":"2.4.0","desc":"Faster rooms"}""", VersionData::class.java).apply { this.url = url }
        return VersionUpdateDialogFragment { dismissedVersion++ }.apply {
            arguments = Bundle().apply { putParcelable("extra_data", data) }
            show(screen.supportFragmentManager, null)
            // Runs the show transaction at once, so the dialog and its views exist when show
            // returns.
            screen.supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * The views live in the dialog's own window, not the activity's, so they are looked up through
     * requireDialog.
     */
    private fun click(dialog: VersionUpdateDialogFragment, id: Int) = dialog.requireDialog().findViewById<View>(id)!!.performClick()

    @Test
    fun updateNowOpensTheVersionsLinkOrElseTheStorePage() {
        val dialog = show("https://download.example/app.apk")
        assertEquals("Faster rooms", dialog.requireDialog().findViewById<TextView>(R.id.title_text)!!.text.toString())
        click(dialog, R.id.update_button)
        assertEquals("https://download.example/app.apk", shadowOf(screen).nextStartedActivity.data.toString())

        // The first dialog is left showing, and a new instance is shown in the same fragment
        // manager.
        click(show(null), R.id.update_button)
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + screen.packageName, store.data.toString())
    }

    @Test
    fun onlyKnownAsksNotToBeRemindedOfThisVersion() {
        click(show(null), R.id.cancel_text)
        assertEquals(0, dismissedVersion)
        click(show(null), R.id.content_text)
        assertEquals(1, dismissedVersion)
    }
}
