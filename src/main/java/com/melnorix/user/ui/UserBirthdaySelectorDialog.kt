/*
 * Lets the user pick a birthday on three wheels (year, month, day) in a bottom sheet and passes
 * the result to a callback. onViewCreated seeds the wheels from initDate, or from a default twenty
 * years back, and only then attaches the change handlers. Those handlers keep selectYear,
 * selectMonth and selectDay in step with the wheels and feed the year and month into the day
 * wheel. On confirm, the three stored values become a GregorianCalendar that goes to listener.
 */
package com.melnorix.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.DialogBirthdaySelectorBinding
import com.galviza.audiolive.common.base.BaseBottomSheetDialogFragment
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.ui_component.widget.wheelPicker.WheelPicker
import app.logging.AppLogger
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class UserBirthdaySelectorDialog : BaseBottomSheetDialogFragment() {
    private val dialogBinding: DialogBirthdaySelectorBinding by lazy { DialogBirthdaySelectorBinding.inflate(layoutInflater) }
    /**
     * Receives the date on confirm; when it is null the dialog still closes but the date goes
     * nowhere.
     */
    var listener: DateSelectionCallback? = null
    /**
     * Read only in onViewCreated, so it must be set before the view is created to have any effect.
     */
    var initDate: Date? = null
    private var selectYear = 0
    private var selectMonth = 0
    private var selectDay = 0

    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogBinding.apply {
            tvConfirm.setOnClickListener(this@UserBirthdaySelectorDialog::onConfirmClick)
            tvCancel.setOnClickListener(this@UserBirthdaySelectorDialog::onCancelClick)
        }
        //初始日期对应的年份为当前时间前20年
        val calendar = Calendar.getInstance()
        // With current year Y, defaultYear is Y-20 and the next step gives minYear Y-100, so the
        // year wheel spans 81 years.
        calendar.add(Calendar.YEAR, -20)
        val defaultYear = calendar[Calendar.YEAR]
        //最小年份为默认年份再往前80年
        calendar.add(Calendar.YEAR, -80)
        val minYear = calendar[Calendar.YEAR]
        // Without initDate the calendar stays a hundred years back, so only its month and day are
        // used below, while the year falls back to defaultYear.
        if (initDate != null) {
            calendar.time = initDate
        }
        dialogBinding.apply {
            wheelDatePickerYear.apply {
                yearStart = minYear
                yearEnd = defaultYear
                pickedYear = this.currentYear
                updateYears()
                setSelectedItemPosition(pickedYear - minYear)
            }
            selectYear = if (initDate != null) {
                calendar[Calendar.YEAR]
            } else {
                defaultYear
            }
            wheelDatePickerYear.selectedYear = selectYear
            AppLogger.info("UserBirthdaySelectorDialog.initDate=$initDate  selectYear=$selectYear selectedYear=${wheelDatePickerYear.selectedYear}")
            // post runs the scroll later on the UI thread, after this setup has returned and
            // selectedYear is set.
            wheelDatePickerYear.post {
                scrollToYearOffset(minYear)
            }
            // Calendar.MONTH is 0-based, so June (5) is stored as 6; selectMonth stays 1-based
            // until onConfirmed.
            selectMonth = calendar[Calendar.MONTH] + 1
            wheelDatePickerMonth.selectedMonth = selectMonth
            wheelDatePickerDay.apply {
                displayedYear = wheelDatePickerYear.selectedYear
                // The day wheel takes the month back in 0-based form, and both values are set
                // before updateDays runs.
                displayedMonth = wheelDatePickerMonth.selectedMonth - 1
                updateDays()
            }
            selectDay = calendar[Calendar.DAY_OF_MONTH]
            wheelDatePickerDay.selectedDay = selectDay
            // Handlers are attached only after the initial values are stored, so the three select
            // fields start from the seeded calendar.
            wheelDatePickerYear.setOnItemSelectedListener(this@UserBirthdaySelectorDialog::onYearChanged)
            wheelDatePickerMonth.setOnItemSelectedListener(this@UserBirthdaySelectorDialog::onMonthChanged)
            wheelDatePickerDay.setOnItemSelectedListener(this@UserBirthdaySelectorDialog::onDayChanged)
        }
    }

    private fun scrollToYearOffset(minYear: Int) {
        dialogBinding.wheelDatePickerYear.apply {
            // For selectedYear Y-20 and minYear Y-100 the offset is 80.
            val offset = selectedYear - minYear
            setSelectedYear(offset, false)
        }
    }

    private fun onYearChanged(
        picker: WheelPicker?,
        data: Any?,
        position: Int,
    ) {
        // The new year reaches the day wheel before it is stored; the cast throws
        // ClassCastException if data is not an Int.
        dialogBinding.wheelDatePickerDay.apply {
            setYear(data as Int)
        }
        selectYear = data as Int

    }

    private fun onMonthChanged(
        picker: WheelPicker?,
        data: Any?,
        position: Int,
    ) {
        dialogBinding.wheelDatePickerDay.apply {
            setMonth(data as Int)
        }
        selectMonth = data as Int
    }

    private fun onDayChanged(
        picker: WheelPicker?,
        data: Any?,
        position: Int,
    ) {
        selectDay = data as Int
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        runThrottledDefault({
            onConfirmed()
        }, this)
    }

    private fun onConfirmed() {
        // The dialog is dismissed before the date is built; dismissAllowingStateLoss does not
        // throw when the state is already saved.
        dismissAllowingStateLoss()
        AppLogger.info("UserBirthdaySelectorDialog.confirm.selectYear=$selectYear selectMonth=$selectMonth selectDay=$selectDay")
        // GregorianCalendar expects a 0-based month, so selectMonth 6 becomes 5 (June); the
        // calendar is lenient by default, so a day past the month's end rolls over, e.g. February
        // 31 gives a March date.
        val date = GregorianCalendar(selectYear, selectMonth - 1, selectDay)
        listener?.onDateSelected(date)
    }

    /**
     * Static forwarders expose the private binding and handlers to callers outside the class; each
     * takes the dialog instance explicitly.
     */
    companion object {
        @JvmStatic
        fun lazyInit(target: UserBirthdaySelectorDialog): DialogBirthdaySelectorBinding = target.dialogBinding

        @JvmStatic
        fun onCreateViewAction(target: UserBirthdaySelectorDialog): DialogBirthdaySelectorBinding = target.dialogBinding

        /** A wheel stopped on a value: the year, month or day wheel, told apart by the picker. */
        @JvmStatic
        fun onWheelItemSelected(target: UserBirthdaySelectorDialog, picker: WheelPicker?, data: Any?, position: Int) {
            when (picker) {
                target.dialogBinding.wheelDatePickerYear -> target.onYearChanged(picker, data, position)
                target.dialogBinding.wheelDatePickerMonth -> target.onMonthChanged(picker, data, position)
                else -> target.onDayChanged(picker, data, position)
            }
        }

        @JvmStatic
        fun onCancelClick(target: UserBirthdaySelectorDialog, v: View) = target.onCancelClick(v)

        @JvmStatic
        fun onConfirmClick(target: UserBirthdaySelectorDialog, v: View) = target.onConfirmClick(v)
    }
}
