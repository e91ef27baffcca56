/*
 * Starts CrashInfoActivity with a stack trace and an activity log as intent extras, and checks
 * that each one lands in its own TextView: the trace in tv_text, the log in tv_act. A plain
 * Application keeps the app's start-up out of the test.
 */
package com.galviza.audiolive.common.utils.activity

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashInfoActivityTest {

    @Test
    fun showsTheStackTraceAndActivityLogItWasGiven() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CrashInfoActivity::class.java)
            .putExtra("EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
            .putExtra("EXTRA_ACTIVITY_LOG", "MainActivity onCreate")
        // setup runs create through resume, so the views are filled in before the asserts.
        val activity = Robolectric.buildActivity(CrashInfoActivity::class.java, intent).setup().get()

        assertEquals("java.lang.IllegalStateException: boom", activity.findViewById<TextView>(R.id.tv_text)!!.text.toString())
        assertEquals("MainActivity onCreate", activity.findViewById<TextView>(R.id.tv_act)!!.text.toString())
    }
}
