/*
 * Opens a luckyPots deep link through HostUiRouter, with a token saved and an AppCompatActivity on
 * screen. The test then checks that this screen's fragment manager holds an added fragment tagged
 * lucky_draw whose class is LuckyDrawDialogFragment. The activity tracker is registered before the
 * activity is built, so the tracker sees it being created. The token is cleared again in @After.
 */
package com.galviza.audiolive.fragment.task

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import lifecycle.ActivityTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The sign-in lucky-pots link shows the lucky-draw dialog through /app/AppRouterService. */
// One sandbox with the backend-stand-in tests (its TLS server runs without Conscrypt).
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class AppRouteServiceImplTest {

    @After
    fun logOut() = UserInfoService.saveToken("")

    @Test
    fun theLuckyPotsLinkShowsTheLuckyDrawOverTheCurrentScreen() {
        UserInfoService.saveToken("t1")
        FwApp.app.registerActivityLifecycleCallbacks(ActivityTracker.instance) // as App.onCreate does
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The pots are a JSON array, URI-encoded so that its brackets, quotes and commas travel as
        // one query value.
        val pots = Uri.encode("""[{"id":1,"type":1,"count":5},{"id":2,"type":2,"count":10}]""")
        HostUiRouter().openUri("melnorix://melnorix/dialog/luckyPots?signinDay=3&continuousDays=3&luckyPots=$pots&refer=web", null)
        // Idling runs the posted fragment transaction that adds the dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = screen.supportFragmentManager.findFragmentByTag("lucky_draw")!!
        // The class is compared by its simple name, so the test needs no import of the dialog
        // class.
        assertEquals("LuckyDrawDialogFragment", dialog.javaClass.simpleName)
        assertEquals(true, dialog.isAdded)
    }
}
