/*
 * Shows a full-screen exit prompt for a room that offers a task gift. The user can exit, stay,
 * claim the gift or tap the backdrop to close, and each choice is reported as a social_popup_click
 * event. onCreateDialog inflates the binding lazily through setContentView, sizes the window,
 * calls initView and reports social_popup_show. initView wires the clicks, draws the gradient
 * backgrounds and fills the gift from TaskGiftManager.pendingGiftLiveData. It shows the countdown
 * from TaskGiftManager.countdownLiveData, first from its current value and then through an
 * observer tied to this fragment. Exit and stay are passed to onClickListener, which the host sets
 * and onDestroy clears.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.util2.ImageLoader
import util.dpToPx
import app.logging.AppLogger
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.viewmodel.TaskGiftManager
import com.galviza.audiolive.common.widget.GradientBorderDrawable
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.FragmentExitRoomGiftBinding
import kotlin.math.max

class ExitRoomDialogGiftFragment : BaseDialogFragment() {
    /**
     * Passed as a Long to RoomTaskGiftFragment when the gift is claimed. It is separate from the
     * string roomId argument and stays 0 unless the caller assigns it.
     */
    var mRoomSystemId = 0L
    /**
     * Read once from the arguments on first use and then sent as itemId in the reports.
     */
    private val roomId by lazy { readRoomId() }
    /**
     * Inflated on first access, which happens at setContentView in onCreateDialog; every later
     * access returns the same views.
     */
    private val binding: FragmentExitRoomGiftBinding by lazy { inflateBinding() }

    /**
     * 监听是否离开/退出房间
     */
    var onClickListener: ExitRoomDialogFragment.ExitListener? = null

    /**
     * Static bridges that take the fragment as a parameter, so code outside the class can reach
     * its private binding, exit handler and timer handler.
     */
    companion object {
        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun inflateBinding(target: ExitRoomDialogGiftFragment): Any? = target.binding

        @JvmStatic
        fun onExitRoomClick(fragment: ExitRoomDialogGiftFragment, v: View) = fragment.onExitRoomClick(v)

        private const val LABEL = "room_gift_exit_popup"

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onTimerChanged(fragment: ExitRoomDialogGiftFragment, pair: Pair<*, *>?): Any {
            // The cast is unchecked: a pair holding non-Long values fails with ClassCastException
            // only when onTimerChanged subtracts them.
            fragment.onTimerChanged(pair as Pair<Long, Long>?)
            return Unit
        }

        @JvmStatic
        fun newInstance(roomId: Long?): ExitRoomDialogGiftFragment {
            val fragment = ExitRoomDialogGiftFragment()
            val bundle = Bundle().also {
                // A null roomId is stored as the text "null", so readRoomId and the reports then
                // see that string rather than null.
                val str = roomId.toString()
                it.putString("roomId", str)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun inflateBinding(): FragmentExitRoomGiftBinding {
        return FragmentExitRoomGiftBinding.bind(layoutInflater.inflate(
            R.layout.fragment_exit_room_gift, null, false))
    }

    private fun readRoomId(): String? {
        return arguments?.getString("roomId")
    }

    private fun onExitRoomClick(view: View) {
        // The listener is told first and then the click is reported; with no listener set, only
        // the report is sent.
        onClickListener?.onExit()
        ReportBuilder().eventName("social_popup_click")
            .label(LABEL)
            .refer("room")
            .itemId(roomId)
            .actionParam("button")
            .extra2("exit_the_room")
            .send(true)
    }

    internal fun onKeepRoomClick(view: View) {
        // Same order as exit: listener first, then the keep_the_room report.
        onClickListener?.onKeep()
        ReportBuilder().eventName("social_popup_click")
            .label(LABEL)
            .refer("room")
            .itemId(roomId)
            .actionParam("button")
            .extra2("keep_the_room")
            .send(true)
    }

    internal fun onGetGiftClick(view: View) {
        ReportBuilder().eventName("social_popup_click")
            .label(LABEL)
            .refer("room")
            .itemId(roomId)
            .actionParam("button")
            .extra2("get_the_gift")
            .send(true)
        // The dialog is dismissed before the next dialog is shown, and a failing dismiss is
        // ignored so the gift flow still runs.
        try {
            dismiss()
        }catch (e: java.lang.Exception){}
        // When showLoginIfGuest returns true, the task gift dialog is not opened.
        if(!UserLoginHelper.showLoginIfGuest()){
            (getActivity())?.run {
                try {
                    // Any error while building or showing the task dialog is swallowed, which
                    // leaves no dialog open.
                    RoomTaskGiftFragment().also { f ->
                        val bundle =
                            Bundle().also {
                                it.putLong("roomId", mRoomSystemId)
                            }
                        f.arguments = bundle
                        f.show(supportFragmentManager, "giftTask")
                    }
                }catch (e: Throwable) { }
            }
        }
    }

    /**
     * Bound to the root view, which fills the window, so a tap outside the buttons lands here;
     * this report carries no itemId.
     */
    fun onCloseClick(v : View){
        try {
            ReportBuilder().eventName("social_popup_click")
                .label("room_gift_exit_popup")
                .refer("room")
                .actionParam("close")
                .send(true)
            dismiss()
        }catch (e: java.lang.Exception){}
    }

    private fun onTimerChanged(pair: Pair<Long, Long>?) {
        pair?.let {
            // Treated as milliseconds. For (1000, 61500), the difference of 60500 becomes 60
            // seconds by integer division, and a negative difference shows 0.
            val times = it.second - it.first
            updateTime(max(times / 1000, 0L))
        }
    }

    private fun initView(dialog: Dialog) {
        // Shared by both button backgrounds and converted to pixels by dpToPx.
        val width = 1
        val height = 40
        binding.tvExit.background = GradientBorderDrawable(
            intArrayOf(Color.parseColor("#8236FE"),Color.parseColor("#57B6FF")),
            floatArrayOf(0f, 1f),
            intArrayOf(0, 0, 0, 0),
            floatArrayOf(0f, 0f, 1f, 1f),
            dpToPx(width),
            dpToPx(height)
        )
        binding.tvKeep.background = GradientBorderDrawable(
            intArrayOf(Color.parseColor("#8236FE"),Color.parseColor("#57B6FF")),
            floatArrayOf(0f, 1f),
            intArrayOf(0, 0, 0, 0),
            floatArrayOf(0f, 0f, 1f, 1f),
            dpToPx(width),
            dpToPx(height)
        )
        binding.tvExit.setOnClickListener { onExitRoomClick(it) }
        binding.tvKeep.setOnClickListener { onKeepRoomClick(it) }
        binding.tvGet.setOnClickListener { onGetGiftClick(it) }
        binding.root.setOnClickListener {
            onCloseClick(it)
        }
        // Seeds the text from the current value, or 0 when there is none, so the tip is filled
        // before the observer first delivers.
        TaskGiftManager.countdownLiveData.value?.let {
            val times = it.second - it.first
            updateTime(max(times / 1000, 0L))
        } ?: updateTime(0)

        val countdownLiveData = TaskGiftManager.countdownLiveData
        // With the fragment as owner, updates stop once it is destroyed.
        countdownLiveData.observe(this, { onTimerChanged(it) })
        binding.tvNum.background = GradientBorderDrawable(
            colors = intArrayOf(
                FwApp.app.resources.getColor(R.color.color_8236FE),
                FwApp.app.resources.getColor(R.color.color_57B6FF)
            ),
            positions = floatArrayOf(0f, 1f),
            borderWidth = 0f,
            radii = GradientBorderDrawable.RadiusHelper.createRadii(
                ScreenUtils.dipToPx(binding.tvNum.context, 10),
                if (AppHelper.isArabic()) GradientBorderDrawable.RadiusType.EXCEPT_RB else GradientBorderDrawable.RadiusType.EXCEPT_LB
            )
        )
        // A running task supplies its gift, even if empty; otherwise the pending gift is used
        // pendingGiftLiveData holds the running task's gift once a task is posted.
        val task = TaskGiftManager.pendingGiftLiveData.value
        // With no pending gift, the image and count keep their layout defaults; otherwise a count
        // of 5 shows as x5.
        task?.let {
            ImageLoader.load(binding.ivGift, it.url)
            binding.tvNum.text = "x${it.nums}"
        }
    }


    private fun updateTime(time: Long) {
        try {
            // s is the phrase to bold and seconds is the full sentence containing it; both are
            // formatted with the same number.
            val s = FwApp.app.resources.getString(R.string.get_gift_countdown_seconds, "${time}")
            val seconds = FwApp.app.resources.getString(R.string.get_gift_countdown, "${time}")
            val span = SpannableString(seconds)
            val indexOf = seconds.indexOf(s)
            val length = indexOf + s.length
            // This only skips when s is empty. If s is not found, indexOf is -1, setSpan throws
            // and the catch logs it, leaving tvTip unchanged.
            if (length > indexOf) {
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOf,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvTip.text = span
        } catch (e: Exception) {
            AppLogger.errorWithTrace("updateTime", e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // First access to binding, so the layout is inflated here.
        dialog.setContentView(binding.root)
        val window = dialog.window
        if (window != null) {
            dialog.setCanceledOnTouchOutside(true)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            // A transparent background plus MATCH_PARENT size lets the layout's own root cover the
            // screen and take the backdrop taps.
            window.setBackgroundDrawable(ColorDrawable(0))
            val attr = window.attributes
            attr.gravity = Gravity.CENTER
            attr.width = WindowManager.LayoutParams.MATCH_PARENT
            attr.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attr
        }
        // Runs after setContentView so the views exist; the show event is sent afterwards.
        initView(dialog)
        ReportBuilder().eventName("social_popup_show").label(LABEL).itemId(
            roomId
        ).refer("room")
            .send(true)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the host's listener so it is not held past destruction.
        this.onClickListener = null
    }
}
