/*
 * Without UserTestHost or a backend, builds EmptyHolderActivity on the language route, picks the
 * Arabic row and saves. It then checks that ar is stored in AppHelper and in the sp_init store,
 * and that MainActivity is started again.
 */
package com.melnorix.user.ui.setting

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.util2.SpKv
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.utils.AppHelper
import com.melnorix.user.ui.activity.EmptyHolderActivity
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class LanguageFragmentTest {

    @Test
    fun savingAnotherLanguageStoresItAndReopensTheMainScreen() {
        // The application itself is used as the context; no host or backend is set up here.
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        // As Settings opens it: the routed-fragment host with the language route.
        val activity = Robolectric.buildActivity(EmptyHolderActivity::class.java,
            Intent(app, EmptyHolderActivity::class.java).putExtra("routerStr", "/user/LanguageFragment")).setup().get()
        // Idles the main looper so the routed fragment's views exist before they are searched.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val rows = root.findViewById<android.view.ViewGroup>(R.id.ll_setting_area_top)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_title)!!.text == app.getString(R.string.user_ar) }.performClick()
        // Tapping tv_right saves the choice; the looper is idled after so the save runs before the
        // checks.
        root.findViewById<TextView>(R.id.tv_right)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ar", AppHelper.getLanguage2())
        // The chosen code must be found in both places, the getter and the APP_LANGUAGE key.
        assertEquals("ar", SpKv.getInstance("sp_init").getString("APP_LANGUAGE"))
        // ARouter runs its interceptors on a worker thread, then starts the screen on the main thread.
        var main: android.content.Intent? = null
        idleUntil { main = shadowOf(app).nextStartedActivity; main != null }
        // Compared by class name as a string; the restart must target the main screen.
        assertEquals("com.galviza.audiolive.MainActivity", main!!.component!!.className)
    }
}
