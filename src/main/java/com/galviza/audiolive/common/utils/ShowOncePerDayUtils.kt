/*
 * Tells whether a per-user event has already happened on the current calendar day. The last time
 * is kept in a store whose name comes from spNameProvider.
 */
package com.galviza.audiolive.common.utils

import app.callbacks2.IndexedSupplier
import app.util2.SpKv
import com.melnorix.user.ui.mate.MateSupplyFunction
import java.util.Calendar
import java.util.Date

object ShowOncePerDayUtils {

    var enabled: Boolean = false
    val defaultCache = MateSupplyFunction(5)
    val spNameProvider = IndexedSupplier(5)

    fun hasShownToday(userId: String): Boolean{
        val lastShowingDay =
            SpKv.getInstance(spNameProvider.invoke() as String?).getLong("show_sum_im_"+userId)
        val lastShowingDayDate = Date(lastShowingDay)

        val currentDate = Calendar.getInstance()
        val lastShowingDayCalendar = Calendar.getInstance()
        lastShowingDayCalendar.time = lastShowingDayDate

        // The current time is saved before the comparison, so each call counts as a showing. The
        // first call of a day returns false, and later calls that day return true.
        SpKv.getInstance(spNameProvider.invoke() as String?)
            .putLong2(System.currentTimeMillis(), "show_sum_im_"+userId)
        return (currentDate.get(Calendar.YEAR) == lastShowingDayCalendar.get(Calendar.YEAR) &&
                currentDate.get(Calendar.MONTH) == lastShowingDayCalendar.get(Calendar.MONTH) &&
                currentDate.get(Calendar.DAY_OF_YEAR) == lastShowingDayCalendar.get(Calendar.DAY_OF_YEAR))
    }
}
