package com.galviza.func.actcenter.ui

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.func.actcenter.widget.EventTimePickerView
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** Job 245 under the manifest's App, the user signed in through the app: the start and end time pickers hand the picked times to the create page. */
@RunWith(RobolectricTestRunner::class)
class CreateEventActivityTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun thePickedStartAndEndTimesShowOnTheCreatePage() {
        host.signIn("Eve")
        ARouter.getInstance().build("/actcenter/CreateEventActivity").navigation()
        val page = host.started(CreateEventActivity::class.java)
        fun pick(row: Int, shown: Int) {
            host.pause()
            // The page takes one tap per 500 ms of real time (runThrottledDefault), as a user's taps are.
            Thread.sleep(600)
            page.findViewById<View>(row)!!.performClick()
            var sheet: View? = null
            assertTrue(host.await { sheet = page.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isResumed }?.view; sheet != null })
            // The user turns the day wheel on by one day.
            val day = sheet!!.findViewById<EventTimePickerView>(R.id.timepicker)!!.getChildAt(0) as NumberPicker
            day.value = day.value + 1
            ReflectionHelpers.getField<NumberPicker.OnValueChangeListener>(day, "mOnValueChangeListener").onValueChange(day, day.value - 1, day.value)
            sheet!!.findViewById<View>(R.id.confirm_tv)!!.performClick()
            assertTrue(host.await { page.supportFragmentManager.fragments.none { it is DialogFragment && it.isResumed } })
            assertTrue(host.await { page.findViewById<TextView>(shown)!!.text.any { it.isDigit() } })
        }
        pick(R.id.start_time_lay, R.id.start_time_tv)
        pick(R.id.end_time_lay, R.id.end_time_tv)
        assertNotEquals(page.findViewById<TextView>(R.id.start_time_tv)!!.text, page.findViewById<TextView>(R.id.end_time_tv)!!.text)
    }
}
