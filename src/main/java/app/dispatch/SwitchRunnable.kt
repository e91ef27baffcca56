/*
 * Packs a kind code and two untyped values into a Runnable. When run is called, it casts the
 * values to the types that kind expects and hands them to listener, media format, bottom-sheet,
 * notification popup, progress bar, fragment or step-runner code. Nothing is read at construction,
 * so the captured objects are used in whatever state they are in when run executes.
 */
package app.dispatch

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.exoplayer2.Format
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.PeekHeightSheetBottomSheetDialogFragment
import com.galviza.audiolive.common.helper.CustomServicePopup
import com.galviza.audiolive.common.helper.MelnoRixNotificationEvent
import com.galviza.audiolive.common.utils.loadImageOrHide
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.rocket.RocketProgressView
import com.galviza.game.fragment.GameCenterFragment
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.wallet.databinding.FragmentAristocracyParentBinding
import com.galviza.wallet.fragment.AristocracyParentFragment
import com.galviza.wallet.fragment.RechargeBackFragment
import app.dispatch2.ClickDispatcher
import media.FormatEvents
import observer.ListenerState
import observer.ResultCallback
import step.Step
import step.StepRunner
import app.util2.setTextOrHide
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Runs one of several deferred actions, chosen by kind, on the two captured values.
class SwitchRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {
    override fun run() {
        // Only kinds 0, 8 and 12 through 20 do work. A value of the wrong type for its kind fails
        // its cast with ClassCastException before any effect.
        when (kind) {
            0 -> {
                val state = first as ListenerState
                val callback = second as ResultCallback
                // The cancelled flag is checked at run time, so cancelling the state at any point
                // before this runnable executes keeps the callback from seeing the value.
                if (!state.cancelled) {
                    callback.onResult(state.value)
                }
            }
            // no caller creates case 1
            1 -> throw IllegalStateException("no caller creates case 1")
            // no caller creates case 2
            2 -> throw IllegalStateException("no caller creates case 2")
            // no caller creates case 3
            3 -> throw IllegalStateException("no caller creates case 3")
            // no caller creates case 4
            4 -> throw IllegalStateException("no caller creates case 4")
            // no caller creates case 5
            5 -> throw IllegalStateException("no caller creates case 5")
            // no caller creates case 6
            6 -> throw IllegalStateException("no caller creates case 6")
            // no caller creates case 7
            7 -> throw IllegalStateException("no caller creates case 7")
            8 -> {
                val audioAttributes = first as FormatEvents.ItemHolder
                val subtitles = second as Format
                // Delivers the new Format to the holder's listener on whichever thread runs this
                // runnable.
                audioAttributes.listener.onFormatChanged(subtitles)
            }
            // no caller creates case 9
            9 -> throw IllegalStateException("no caller creates case 9")
            // no caller creates case 10
            10 -> throw IllegalStateException("no caller creates case 10")
            // no caller creates case 11
            11 -> throw IllegalStateException("no caller creates case 11")
            12 -> {
                val sheet = first as MultiBottomSheetDialogFragment
                // Kinds 12 and 13 pass the sheet and its CoordinatorLayout layout params to a
                // static helper of that sheet's class.
                MultiBottomSheetDialogFragment.applyStartHeight(sheet, second as CoordinatorLayout.LayoutParams)
            }
            13 -> {
                val sheet = first as PeekHeightSheetBottomSheetDialogFragment
                PeekHeightSheetBottomSheetDialogFragment.applyResetHeight(sheet, second as CoordinatorLayout.LayoutParams)
            }
            14 -> {
                val popup = first as CustomServicePopup
                val event = second as MelnoRixNotificationEvent
                // prepare is called before any binding view is touched, so every update below
                // comes after it.
                popup.prepare()
                val notification = event.notification
                // The two-line cap is applied before the message text is set.
                popup.binding.tvMsg.maxLines = 2
                popup.binding.ivHeader.loadImageOrHide(notification.picUrl, R.drawable.ic_default, R.drawable.ic_default)
                popup.binding.tvName.setTextOrHide(notification.title)
                popup.binding.tvMsg.setTextOrHide(notification.body)
                // A positive width means the message view has already been measured, so the reply
                // view is aligned at once.
                if (popup.binding.tvMsg.width > 0) {
                    CustomServicePopup.alignReply(popup.binding.tvMsg, popup.binding.tvReply)
                } else {
                    // the message view is not laid out yet, so retry after layout
                    popup.binding.tvMsg.post { CustomServicePopup.alignReply(popup.binding.tvMsg, popup.binding.tvReply) }
                }
                val quickRemindTime = notification.quickRemindTime
                // A null or zero quickRemindTime leaves tvQuick untouched. For 5, the view is
                // shown with the quick_reward_noti_tip string formatted with "5".
                if (quickRemindTime != null && quickRemindTime > 0) {
                    popup.binding.tvQuick.visibility = View.VISIBLE
                    val tip = FwApp.instance.resources.getString(R.string.quick_reward_noti_tip, quickRemindTime.toString())
                    popup.binding.tvQuick.text = tip
                    popup.binding.tvQuick.requestFocus()
                    popup.binding.tvQuick.isSelected = true
                }
                // The timestamp comes from the device clock when run executes, in 24-hour form
                // with Locale.US digits. A run at 9:05 pm shows 21:05.
                val time = SimpleDateFormat("HH:mm", Locale.US).format(Date())
                popup.binding.tvTime.visibility = View.VISIBLE
                popup.binding.tvTime.text = time
                popup.binding.tvReply.visibility = View.VISIBLE
                popup.binding.tvReply.text = popup.binding.tvReply.resources.getString(R.string.pop_reply)
                // A tap anywhere on the root view goes to ClickDispatcher with the notification
                // and kind 25.
                popup.binding.root.setOnClickListener(ClickDispatcher(notification, 25))
                // bg_top_noti_decorate is passed for both drawable arguments, just as ic_default
                // is for the header image.
                popup.binding.bg.loadImageOrHide(
                    "res:///2131231491",
                    R.drawable.bg_top_noti_decorate,
                    R.drawable.bg_top_noti_decorate,
                )
            }
            15 -> {
                val bar = first as RocketProgressView
                // The progress travels as a Ref.FloatRef, Kotlin's mutable holder for a captured
                // float. A change to its value after this runnable is built is therefore still
                // visible to the helper.
                RocketProgressView.updateProgressUi(bar, second as Ref.FloatRef)
            }
            16 -> {
                val parent = first as GameCenterFragment
                // Kinds 16, 17 and 19 pass a Class object along with the fragment to that fragment
                // class's static helper.
                GameCenterFragment.notifyCallBack(parent, second as Class<*>)
            }
            17 -> {
                val parent = first as MallSubFragment
                MallSubFragment.showCallbackLater(parent, second as Class<*>)
            }
            18 -> {
                val parent = first as AristocracyParentFragment
                // Here the second value is the parent's view binding rather than a Class.
                AristocracyParentFragment.notifyFragmentsBottom(parent, second as FragmentAristocracyParentBinding)
            }
            19 -> {
                val parent = first as RechargeBackFragment
                RechargeBackFragment.showLoadCallback(parent, second as Class<*>)
            }
            20 -> {
                val owner = first as StepRunner
                val ctx = second as Step
                // The action runs first, and current is set and onChange fires only after it
                // returns. Listeners therefore see a step whose action has completed, and an
                // exception from the action leaves current and onChange untouched.
                ctx.action.run()
                owner.current = ctx
                owner.onChange.run()
            }
            // no caller creates the other cases
            else -> throw IllegalStateException("no caller creates case")
        }
    }
}
