/*
 * Shows a full-screen, centered popup for a free task gift that is ready, taken from the first
 * entry in TaskGiftManager's gift list with status 2. onCreateDialog builds the window around the
 * lazily inflated binding and then calls initView. initView records the showing time, fills in the
 * gift image and count, wires the click targets and sends the show report. Each click path goes
 * through runThrottledDefault, sends a social_popup_click report under LABEL and dismisses. The
 * two button paths first claim the gift through getFreeGift: true for give now, false for put in
 * bag.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.audiolive.common.viewmodel.TaskGiftManager
import com.galviza.func.lantaren.databinding.DialogRoomFreeGiftReceivedBinding
import app.util2.ImageLoader
import app.util2.SpKv
import app.data.model.TaskGift

class RoomFreeGiftReceivedDialog : BaseDialogFragment() {
    /**
     * Set only in initView. It stays null when no gift has status 2, and getFreeGift then does
     * nothing.
     */
    private var currentTaskGift: TaskGift? = null

    /**
     * Read from the "roomId" argument on first use. It is null without arguments and is passed
     * unchanged as itemId to every report.
     */
    private val roomId: String? by lazy { arguments?.getString("roomId") }

    /**
     * Lazy, so onCreateDialog, initView and the click handlers all share one inflated layout.
     */
    private val binding: DialogRoomFreeGiftReceivedBinding by lazy {
        DialogRoomFreeGiftReceivedBinding.inflate(layoutInflater)
    }

    companion object {
        /** Puts the free gift in the bag. */
        @JvmStatic
        fun onPutInBagClick(target: RoomFreeGiftReceivedDialog, v: View?) =
            runThrottledDefault({ runPutInBagAction(target) }, target)

        private const val LABEL = "room_gift_perception_popup"

        /** The "put in bag" button's throttled action: report, claim into the bag, dismiss. */
        @JvmStatic
        fun runPutInBagAction(dialog: RoomFreeGiftReceivedDialog) = with(dialog) {
            ReportBuilder().eventName("social_popup_click").label(LABEL).refer("room").itemId(roomId)
                .actionParam("button").extra2("put_in_bag").send(true)
            //放入背包
            getFreeGift(false)
            dismissAllowingStateLoss()
        }

        /** The "give now" button click: runs the button's click handler (report, claim, dismiss). */
        @JvmStatic
        fun onGiveNowClick(dialog: RoomFreeGiftReceivedDialog, view: View?) {
            // Works only after initView has set tvGive's listener; before that the call does
            // nothing.
            dialog.binding.tvGive.callOnClick()
        }

        /**
         * Inflates a new binding on each call, separate from the dialog's lazy binding field.
         */
        @JvmStatic
        fun inflateBinding(dialog: RoomFreeGiftReceivedDialog) = DialogRoomFreeGiftReceivedBinding.inflate(dialog.layoutInflater)

        @JvmStatic
        fun readRoomId(dialog: RoomFreeGiftReceivedDialog): String? = dialog.roomId

        /** Tap outside the card: report the close and dismiss. */
        @JvmStatic
        fun runCloseAction(dialog: RoomFreeGiftReceivedDialog): Any {
            // Any throwable from the report or the dismiss is swallowed, so the method returns
            // Unit in every case.
            try {
                ReportBuilder().eventName("social_popup_click").label(LABEL).refer("room").itemId(dialog.roomId)
                    .actionParam("close").send(true)
                dialog.dismissAllowingStateLoss()
            } catch (e: Throwable) {

            }
            return Unit
        }
    }

    //点击给礼
    private fun getFreeGift(actionParam: Boolean) {

        val item: TaskGift = currentTaskGift?: return

        item.markGuideTipShown()

        // actionParam is passed on unchanged: true from give now, false from put in bag. The claim
        // is wrapped in TaskGiftManager.runThrottled with a 2000 ms value.
        TaskGiftManager.runThrottled(2000L) { TaskGiftManager.getGift(item, actionParam) }

    }

    private fun initView() {
        //记录弹窗已展示及展示时间
        TaskGiftManager.isTipsShowing = true
        // Stores the current time under "last_time_free_gift_dialog" in the "sp_init" store.
        SpKv.getInstance("sp_init").putLong2(System.currentTimeMillis(), "last_time_free_gift_dialog", false)
        TaskGiftManager.showTipsTimeLiveData.value = 0L
        val listTasks = TaskGiftManager.taskGiftListLiveData.value
        // If the list is null or holds no status 2 gift, the image and count keep their layout
        // defaults.
        currentTaskGift = listTasks?.firstOrNull { taskGift ->
            taskGift.status == 2
        }

        if (currentTaskGift != null) {
            ImageLoader.loadImage(binding.ivGift, currentTaskGift!!.url)
            val num: Int? = currentTaskGift!!.nums
            // Only a count of exactly 0 hides the label; for example, nums 3 shows "3".
            if (num == 0) {
                binding.tvNum.visibility = View.GONE
            } else {
                binding.tvNum.text = currentTaskGift!!.nums.toString()
                binding.tvNum.visibility = View.VISIBLE
            }
        }

        // For Arabic, the give-now text is set to 14sp.
        if (AppHelper.isArabic()) {
            binding.tvGive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        //弹窗事件
        binding.run {
            tvPut.setOnClickListener { onPutInBagClick(this@RoomFreeGiftReceivedDialog, it) }

            tvGive.setOnClickListener {
                runThrottledDefault({

                    ReportBuilder().eventName("social_popup_click").label(LABEL).refer("room").itemId(roomId)
                        .actionParam("button").extra2("give_now").send(true)
                    //立即赠送
                    getFreeGift(true)
                    dismissAllowingStateLoss()
                }, this@RoomFreeGiftReceivedDialog)
            }

            //点击空白处关闭
            root.setOnClickListener {
                // The window fills the screen, so taps on the root outside the card close the
                // dialog through runCloseAction.
                runThrottledDefault({ runCloseAction(this@RoomFreeGiftReceivedDialog) }, this@RoomFreeGiftReceivedDialog)
            }
        }

        ReportBuilder().eventName("social_popup_show").label(LABEL).refer("room").itemId(roomId).send(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The content must be set before initView runs below, so the binding views exist when
        // listeners are attached.
        dialog.setContentView(binding.root)
        val window = dialog.window
        if (window != null) {
            dialog.setCanceledOnTouchOutside(true); // 设置触摸dialog外部是否关闭
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            // A transparent background leaves only the layout's own card visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = window.attributes
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
        // Runs on every dialog creation, so the show report, stored time and isTipsShowing flag
        // are set each time.
        initView()
        return dialog
    }
}
