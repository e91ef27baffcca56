/*
 * Shows a quick-action status label under messages from other users, driven by the message's
 * CloudCustomData flags. While the action is in progress, checkShow stores the data in tvQuick's
 * tag and starts a one-second loop on rootView. Each tickCountdown redraws the text and ring from
 * that tag and posts itself again. The loop ends when clear() nulls the tag or the data stops
 * reporting the in-progress state. Missed and received states show coloured text without the ring.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.GradientRingView
import com.galviza.audiolive.common.data.custommsg.CloudCustomData
import com.galviza.framework.base.FwApp

class MessageQuickHolder(
    private val rootView: View? = null,
    private val llQuick: LinearLayout? = null,
    private val tvQuick: TextView? = null,
    private val grQuick: GradientRingView? = null
) {

    // Refreshes the countdown once per second while the quick action is running
    private val timerRunnable: Runnable = Runnable { tickCountdown(this) }

    companion object {
        /** One countdown tick. */
        @JvmStatic
        fun tickCountdown(holder: MessageQuickHolder) {
            val tvQuick = holder.tvQuick
            val grQuick = holder.grQuick
            // The tag is set only by the in-progress branch of checkShow, so after clear() this
            // tick does nothing and does not reschedule, which ends the loop.
            if (tvQuick != null && grQuick != null && tvQuick.tag is CloudCustomData) {
                val data = tvQuick.tag as CloudCustomData
                if (data.isQuickDoing) {
                    tvQuick.text = data.quickText
                    grQuick.setTime(data.quickLeftTime.toLong(), data.quickTotalTime.toLong())
                    // Posting the next tick here keeps the loop running only while the data still
                    // reports the in-progress state.
                    holder.timer()
                } else if (data.isQuickError) {
                    // No new tick is posted, so the loop stops here.
                    holder.llQuick!!.visibility = View.GONE
                }
            }
        }
    }

    private fun timer() {
        // Removing first leaves at most one pending tick, even if checkShow runs again for the
        // same view.
        rootView?.removeCallbacks(timerRunnable)
        rootView?.postDelayed(timerRunnable, 1000)
    }

    fun checkShow(info: MessageInfo?) {
        if (info == null || rootView == null || llQuick == null || tvQuick == null || grQuick == null) {
            return
        }

        val data = info.cloudCustomData
        // The sender's own messages never show the label.
        if (info.isSelf || data == null) {
            llQuick.visibility = View.GONE
            return
        }

        if (data.isQuickDoing) {
            llQuick.visibility = View.VISIBLE
            grQuick.visibility = View.VISIBLE
            grQuick.setTime(data.quickLeftTime.toLong(), data.quickTotalTime.toLong())
            tvQuick.setTextColor(FwApp.app.resources.getColor(R.color.color_603AC0))
            tvQuick.text = data.quickText
            tvQuick.typeface = ResourcesCompat.getFont(tvQuick.context, R.font.gilroy_bold)
            tvQuick.tag = data
            timer()
            return
        }

        // This stops any countdown left over from the message this view showed before, because the
        // other states do not use the ring.
        clear()
        if (data.isQuickMiss) {
            llQuick.visibility = View.VISIBLE
            grQuick.visibility = View.GONE
            tvQuick.setTextColor(Color.parseColor("#FFA61D"))
            tvQuick.text =
                FwApp.app.resources.getString(R.string.Miss) ?: ""
            tvQuick.typeface = ResourcesCompat.getFont(tvQuick.context, R.font.gilroy_bold)
            return
        }

        if (data.isQuickGet) {
            llQuick.visibility = View.VISIBLE
            grQuick.visibility = View.GONE
            tvQuick.setTextColor(FwApp.app.resources.getColor(R.color.color_1db270))
            tvQuick.text =
                FwApp.app.resources.getString(R.string.Get) ?: ""
            tvQuick.typeface = ResourcesCompat.getFont(tvQuick.context, R.font.gilroy_bold)
            return
        }

        // Any other state, such as error, hides the label.
        llQuick.visibility = View.GONE
    }

    fun clear() {
        tvQuick?.tag = null
        rootView?.removeCallbacks(timerRunnable)
    }

}
