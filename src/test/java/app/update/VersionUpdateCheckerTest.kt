/*
 * Feeds the update check of MainActivity a remote-config response and inspects what it shows.
 * configSays wraps a JSON string in a ResponseEntity and passes it to a fresh
 * VersionCheckObserver. The tests then look at two outputs: a plain dialog for a forced update,
 * and VersionUpdateDialogFragment instances for an optional offer. Dismissing an optional offer is
 * remembered across calls within one test. A later, lower or equal offer is then checked against
 * that remembered version.
 */
package app.update

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.api2.HttpClients
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.update.VersionUpdateDialogFragment
import com.galviza.audiolive.common.utils.AppHelper
import com.google.gson.JsonObject
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen's update check (App started; the app is version 1.0), fed the remote config entry as its observer is. */
@RunWith(RobolectricTestRunner::class)
class VersionUpdateCheckerTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own resumed
     * MainActivity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The main screen's requests built the shared clients without the backend stand-in's trust; later tests build their own. */
    @After
    fun dropClients() {
        HttpClients.apiClient = null; HttpClients.defaultClient = null
    }

    /**
     * The config has a single entry whose key is "app_version_update_" followed by
     * AppHelper.getLanguage2(). Code 1 is the value placed on the response; idling afterwards lets
     * any dialog the checker posts be shown before the assertions.
     */
    private fun configSays(update: String) {
        val config = JsonObject().apply { addProperty("app_version_update_" + AppHelper.getLanguage2(), update) }
        VersionCheckObserver(VersionUpdateChecker(main)).onNext(ResponseEntity<JsonObject>().apply { code = 1; body = config })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only optional-offer fragments are counted; the forced prompt is a plain dialog that
     * ShadowDialog tracks instead.
     */
    private fun updateDialogs() = main.supportFragmentManager.fragments.filterIsInstance<VersionUpdateDialogFragment>()

    @Test
    fun anAppBelowTheMinimalVersionMustUpdateOrExit() {
        // Both "version" 2.1.0 and "minorVer" 1.5.0 are above the app's 1.0, so the forced prompt
        // is expected.
        configSays("""{"version":"2.1.0","minorVer":"1.5.0","desc":"Big fixes"}""")
        val forced = ShadowDialog.getLatestDialog()
        // The message must be the force_update string formatted with the offered version "2.1.0".
        assertEquals(main.getString(R.string.force_update, "2.1.0"), forced.findViewById<TextView>(R.id.dialog_message)!!.text.toString())
        assertTrue(updateDialogs().isEmpty())
        // Tapping cancel on the forced prompt finishes the main screen, leaving no way to carry on
        // with the old version.
        forced.findViewById<View>(R.id.dialog_cancel)!!.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aNewerVersionIsOfferedOnlyOnTheDevicesItNamesAndNotAgainOnceDismissedAsKnown() {
        // A "brands" list that names no real device keeps 1.2.0 from being offered.
        configSays("""{"version":"1.2.0","minorVer":"1.0","brands":["no-such-brand"]}""")
        assertTrue(updateDialogs().isEmpty())

        // The same version with no "brands" key yields exactly one offer; single() fails if there
        // are none or two.
        configSays("""{"version":"1.2.0","minorVer":"1.0"}""")
        updateDialogs().single().requireDialog().findViewById<View>(R.id.content_text)!!.performClick()
        // The tap is followed by an idle so the dismissal completes before the fragment list is
        // read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(updateDialogs().isEmpty())
        // Version 1.2.5 is newer than the dismissed 1.2.0, yet it is still not offered.
        configSays("""{"version":"1.2.5","minorVer":"1.0"}""")
        assertTrue(updateDialogs().isEmpty())
    }

    @Test
    fun anOlderVersionIsNotOfferedOnceANewerMajorWasDismissed() {
        // The dismissed offer is 2.0.0; the 1.5.0 offered next is lower and is therefore not
        // shown.
        configSays("""{"version":"2.0.0","minorVer":"1.0"}""")
        updateDialogs().single().requireDialog().findViewById<View>(R.id.content_text)!!.performClick()
        configSays("""{"version":"1.5.0","minorVer":"1.0"}""")
        assertTrue(updateDialogs().isEmpty())
    }
}
