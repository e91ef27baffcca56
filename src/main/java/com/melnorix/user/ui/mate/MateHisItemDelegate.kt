/*
 * Builds and binds rows of the call-record list. createViewHolder inflates the row layout without
 * attaching it to the parent. bind then fills the start time, the duration and a status label from
 * one CallRecordModel, and for a null record all three texts are empty.
 */
package com.melnorix.user.ui.mate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.UserLayoutItemHisBinding
import com.melnorix.user.model.CallRecordModel
import com.galviza.audiolive.common.widget.GradientTextView
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.framework.base.FwApp
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MateHisItemDelegate : ViewHolderFactory<CallRecordModel>() {

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<CallRecordModel> {
        val binding = UserLayoutItemHisBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MateHisViewHolder(binding)
    }

    class MateHisViewHolder(val binding: UserLayoutItemHisBinding) :
        SweetSimpleViewHolder<CallRecordModel>(binding.root) {
        override fun bind(data: CallRecordModel?, position: Int, listener: ItemClickListener?) {

            binding.run {

                // time() is read as milliseconds since the epoch and printed in the device's
                // default zone, e.g. 0 in a UTC zone gives "1970-01-01 00:00:00"; Locale.US keeps
                // the digits and layout fixed whatever the device language.
                tvTitle.text = data?.let {
                    val dateFormat: DateFormat = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.US
                    ).apply {
                        timeZone = TimeZone.getDefault()
                    }
                    (dateFormat.format(Date(it.time()))) ?: ""
                } ?: ""
                // For example, a duration of 42 shows "42s"; a null record or a null duration
                // shows nothing.
                tvTime.text = data?.duration()?.toString()?.plus("s") ?: ""

                tvEnd.run {
                    // Only status 1 and 0 get a label and style; any other value, or a null
                    // record, clears the text.
                    if (data?.status() == 1) {
                        setText(R.string.mate_good)
                        setTextEnable(-1)
                    } else if (data?.status() == 0) {
                        setText(R.string.mate_bad)
                        setNormalState(color = FwApp.instance.resources.getColor(R.color.color_33))
                    } else {
                        setText("")
                    }
                }
            }
        }
    }
}
