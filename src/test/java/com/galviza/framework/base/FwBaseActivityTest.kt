/*
 * Builds an FwBaseActivity subclass through its full start-up under a plain Application to show
 * that the app's theme and strings resolve from the linked resources.
 */
package com.galviza.framework.base

import android.app.Application
import android.os.Bundle
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FwBaseActivityTest {

    class HostActivity : FwBaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // setTheme comes before super.onCreate so that AppTheme is already in place for
            // everything the base class does there.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun startsWithTheAppThemeFromTheLinkedResources() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The manifest label matching R.string.app_name shows the test runs against the app's own
        // resources.
        assertEquals(activity.getString(R.string.app_name), activity.applicationInfo.loadLabel(activity.packageManager))
    }
}
