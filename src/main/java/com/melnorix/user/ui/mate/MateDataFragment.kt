/*
 * Shows a month's match statistics in four text fields and lets the user pick the month in a
 * day-less date dialog. A pick stores the month as a seconds value in time and the label in
 * nowDate, then getData sends time to getMaterReport and writes the returned counts into the
 * binding. getData runs on open with time still null, while the label shows the all-months text.
 */
package com.melnorix.user.ui.mate

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.api4.MateApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.UserFragmentMateDataBinding
import com.melnorix.user.model.MatchStatsModel
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import titlebar.TitleBarHelper
import kotlinx.coroutines.launch
import app.api2.ServiceFactory
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

@Route(path = "/user/MateDataFragment")
class MateDataFragment : MultiFragment() {

    /**
     * Inflated on first access; onCreateView returns this same root each time, so the fragment
     * only ever has one view tree.
     */
    val binding by lazy { UserFragmentMateDataBinding.inflate(layoutInflater) }
    /**
     * Seconds value for the 15th of the chosen month at midnight, from date_to_utc; null until a
     * month is picked, and sent as null in that case.
     */
    var time: Long? = null

    var nowDate: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title falls back to an empty string if no text is found.
        TitleBarHelper.initTitleBar(this, FwApp.instance.resources.getString(R.string.mate_statistics) ?: "")
        getData()
        binding.tvNow.setOnClickListener {
            binding.ivDown.performClick()
        }
        binding.ivDown.setOnClickListener {
            datePicker()
        }
        // Set after the listeners; it stays until initDefDate replaces it with the chosen year and
        // month.
        binding.tvNow.setText(R.string.mate_all_mon)
    }

    fun getData()
    {
        // The request lambda reads time only when it runs, so callers must set time before calling
        // getData.
        lifecycleScope.launch {
            val dsl = NetReqDsl<MatchStatsModel>()
            dsl.request = {
                ServiceFactory.createApi(MateApi::class.java).getMaterReport(time)
            }
            dsl.onSuccess = { stats ->
                // A success without a body leaves the numbers as they are.
                if (stats != null) {
                    binding.tvMatchNum.text = stats.matchCount.toString()
                    binding.tvAveTime.text = "${stats.avgDuration}"+"s"
                    binding.tvBadReview.text = stats.bad.toString()
                    binding.tvTimeGood.text = stats.good.toString()
                }
            }
            // These hold the outcome for the branch below: a response, or the exception that
            // stopped the request.
            var entity: ResponseEntity<MatchStatsModel>? = null
            var error: Exception? = null
            try {
                entity = dsl.request?.invoke()
            } catch (e: Exception) {
                error = e
                Log.e("netReq", e.message ?: "")
                e.printStackTrace()
                entity = null
            }
            // Four cases: a successful response goes to onSuccess; a failed one goes to onError
            // with its own code; no response and no exception gives -1; an exception gives -2.
            try {
                if (entity != null && entity.isSuccess()) {
                    dsl.onSuccess?.invoke(entity.body)
                } else if (entity != null) {
                    dsl.onError(entity.code, entity.message ?: "", entity.body)
                } else if (error == null) {
                    // no response and no exception
                    dsl.onError(
                        -1,
                        FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                        null
                    )
                } else {
                    // request failed with an exception
                    dsl.onError(
                        -2,
                        FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                        null
                    )
                }
                // onComplete runs after whichever branch was taken, and again from the catch below
                // if a callback throws.
                dsl.onComplete?.invoke(entity)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(entity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    private fun datePicker() {
        context?.let {
            val c = Calendar.getInstance()
            // Adding zero days leaves the calendar at the current moment, which is used both as
            // the dialog's start date and as its maximum.
            c.add(Calendar.DAY_OF_YEAR, 0)
            // The listener keeps only the year and month in practice, because initDefDate ignores
            // the day.
            val datePickerDialog = DatePickerDialog(
                it,
                DatePickerDialog.THEME_HOLO_LIGHT,
                { view, year, month, dayOfMonth ->
                    //可获取某年某月某日
                    val mCalendar = GregorianCalendar(year, month, dayOfMonth)
                    initDefDate(mCalendar)
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
            )
            //获取 DatePicker
            val dayId = Resources.getSystem().getIdentifier("day", "id", "android")
            // A zero id means the system has no view named day, so the day spinner stays visible.
            if (dayId != 0) {
                val mDayPicker =
                    datePickerDialog.getDatePicker().findViewById<View>(dayId)
                //直接隐藏就可以了
                mDayPicker?.visibility = View.GONE
            }
            //创建最小值时间
            val beginTime = Calendar.getInstance()
            // Sets year 2022, month index 6 (July) and day 1. Hour and minute keep the current
            // time of day.
            beginTime[2022, 6] = 1

            //设置最大值和最小值
            datePickerDialog.datePicker.minDate = beginTime.timeInMillis
            datePickerDialog.datePicker.maxDate = c.timeInMillis
            // The dialog is its own click listener, so pressing confirm delivers the picked date
            // to the listener above.
            datePickerDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.confirm),
                datePickerDialog
            )
            datePickerDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel),
                datePickerDialog
            )
            datePickerDialog.show()

        }
    }

    /**
     * 传入新的时间
     *
     * @param mCalendar
     */
    fun initDefDate(mCalendar: Calendar) {
        val year = mCalendar.get(Calendar.YEAR)
        val month = mCalendar.get(Calendar.MONTH) + 1
        // Always day 15, so any pick inside a month maps to the same value.
        time = date_to_utc(year, month, 15, 0, 0, 0)
        // Pads one-digit months: 2023 and 3 give "2023-03".
        nowDate = ""+year+"-"+(if(month<=9) "0$month" else month)
        // Called before the label is set, but the request only starts inside the launched
        // coroutine.
        getData()
        binding.tvNow.text = nowDate

    }

    /**
     * 时间戳对象
     * @param year  年
     * @param month 月
     * @param day   日
     * @param hour  时
     * @param min   分
     * @param sec   秒
     * @return
     */
    fun date_to_utc(year: Int, month: Int, day: Int, hour: Int, min: Int, sec: Int): Long {
        val calendar = Calendar.getInstance()
        // Uses the default time zone. The milliseconds field keeps its current value, which the
        // division below drops.
        calendar[year, month - 1, day, hour, min] = sec
        // Adds the zone offset back. At +8, local midnight on 2023-03-15 is 16:00 UTC on the 14th,
        // and adding 8 hours gives the seconds for midnight UTC on the 15th.
        val milliseconds = calendar.timeInMillis / 1000 + getGmtTimeZone() * 3600
        return milliseconds
    }
    /**
     * 获取时区
     * 例如 为 +8时区 则返回 8
     * @return Long
     */
    fun getGmtTimeZone(): Long {
        val timeZone = TimeZone.getDefault()
        // Whole hours only, truncated toward zero: +5:30 gives 5 and -3:30 gives -3. Daylight
        // saving at the current moment is included.
        val time: Long = timeZone.getOffset(System.currentTimeMillis()) / (60 * 60 * 1000).toLong()
        return time
    }

    /**
     * Static wrappers that take the fragment explicitly; each one forwards to the date dialog, the
     * date button's click or the binding.
     */
    companion object {
        @JvmStatic
        fun showDatePickerDialog(target: MateDataFragment, v: View) = target.datePicker()

        /** The month label forwards to the date button. */
        @JvmStatic
        fun triggerDateButtonClick(target: MateDataFragment, v: View) = target.binding.ivDown.performClick()

        @JvmStatic
        fun inflateBinding(target: MateDataFragment): Any? = target.binding
    }
}
