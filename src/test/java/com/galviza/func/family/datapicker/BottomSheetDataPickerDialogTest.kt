/*
 * Checks the month picker sheet inside a bare FragmentActivity under a plain Application. open
 * shows the dialog, idles the main looper so the fragment transaction and view creation run, and
 * returns the one fragment. The confirm test subscribes to DateSelectEvent on RxBus before the
 * click and disposes after, expecting the first day of the current month. The range test compares
 * the picker's bounds with millis values.
 */
package com.galviza.func.family.datapicker

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util2.RxBus
import com.soldaren.melnorix.R
import event.DateSelectEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import top.leefeng.datepicker.DatePickerView
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetDataPickerDialogTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The first day of the current month; its toString is the yyyy-MM-dd form that the event's
     * date is compared with.
     */
    private val firstOfThisMonth = LocalDate.now().withDayOfMonth(1)

    /** Opens the month sheet as the family rank and member pages do. */
    private fun open(): BottomSheetDataPickerDialog {
        BottomSheetDataPickerDialog().show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // single() throws if the manager holds no fragment or more than one, so the value returned
        // is the dialog just shown.
        return activity.supportFragmentManager.fragments.single() as BottomSheetDataPickerDialog
    }

    /**
     * LocalDate.toString gives yyyy-MM-dd, which this pattern parses as midnight in the default
     * time zone.
     */
    private fun millis(date: LocalDate) = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.toString())!!.time

    @Test
    fun confirmingWithoutScrollingSendsThisMonthToTheRankPages() {
        val dates = mutableListOf<String?>()
        val subscription = RxBus.getInstance().toFlowable(DateSelectEvent::class.java).subscribe { dates += it.date }
        open().requireView().findViewById<View>(R.id.tv_save)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        subscription.dispose()
        assertEquals(listOf(firstOfThisMonth.toString()), dates)
        // An empty fragment list shows the save click also dismissed the sheet.
        assertNull(activity.supportFragmentManager.fragments.firstOrNull())
    }

    @Test
    fun theMonthsOnOfferAreThisOneAndTheFiveBefore() {
        val picker = open().requireView().findViewById<DatePickerView>(R.id.data_picker)!!
        // Five months before the first of this month; for example, in March this is the first of
        // October of the year before.
        assertEquals(millis(firstOfThisMonth.minusMonths(5)), picker.minDate)
        assertEquals(millis(firstOfThisMonth), picker.maxDate)
    }
}
