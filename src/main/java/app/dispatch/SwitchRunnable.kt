package app.dispatch

import android.os.Process
import android.os.StrictMode
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.recyclerview.widget.RecyclerView
import androidx.room.QueryInterceptorDatabase
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import com.google.android.exoplayer2.Format
import com.google.common.util.concurrent.s_2
import com.google.common.util.concurrent.y_2
import com.google.firebase.concurrent.i_2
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
import top.leefeng.datepicker.TimePickerView

// Runs one of several deferred actions, chosen by kind, on the two captured values.
class SwitchRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {
    /**
     * The value of kind decides how first and second are cast, and a mismatched pair throws
     * ClassCastException. Any kind outside 0 to 20 falls through to the time picker branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val state = first as ListenerState
                val callback = second as ResultCallback
                // Cancellation is checked when the task runs, not when it was queued, so a state
                // cancelled in between never reaches the callback.
                if (!state.cancelled) {
                    callback.onResult(state.value)
                }
            }
            1 -> {
                val queue = first as DispatchQueue
                DispatchQueue.a(queue, second as Runnable)
            }
            2 -> {
                val player = first as SimpleBasePlayer
                SimpleBasePlayer.p(player, second as s_2<*>)
            }
            3 -> {
                val output = first as y_2<Any?>
                Util.b(output, second as s_2<Any?>)
            }
            4 -> {
                val listener = first as AudioSink.Listener
                val settings = second as AudioSink.AudioTrackConfig
                DefaultAudioSink.b(listener, settings)
            }
            5 -> {
                val listener = first as VideoRendererEventListener.EventDispatcher
                val error = second as Exception
                VideoRendererEventListener.EventDispatcher.b(listener, error)
            }
            6 -> {
                val db = first as QueryInterceptorDatabase
                QueryInterceptorDatabase.u(db, second as String)
            }
            7 -> {
                val runnable = first as WorkForegroundRunnable
                val future = second as SettableFuture<*>
                WorkForegroundRunnable.a(runnable, future)
            }
            8 -> {
                val audioAttributes = first as FormatEvents.ItemHolder
                val subtitles = second as Format
                audioAttributes.listener.onFormatChanged(subtitles)
            }
            9 -> {
                val handler = first as com.google.firebase.concurrent.a_2
                val runnable = second as Runnable
                // Priority and thread policy are set on the running thread before the task starts,
                // so the task runs under them. A null policy leaves the thread's current policy in
                // place.
                Process.setThreadPriority(handler.c)
                val strictMode = handler.d
                if (strictMode != null) StrictMode.setThreadPolicy(strictMode)
                runnable.run()
            }
            10 -> {
                val runnable = first as Runnable
                val outer = (second as i_2.a).`this$0`
                // The future completes with null only after the runnable returns normally. Any
                // Exception it throws becomes the future's failure instead, while an Error is not
                // caught here.
                try {
                    runnable.run()
                    outer.set(null)
                } catch (e: Exception) {
                    outer.setException(e)
                }
            }
            11 -> {
                val channel = first as kotlinx.coroutines.channels.m_2<com.google.firebase.remoteconfig.a_2>
                val configUpdate = second as com.google.firebase.remoteconfig.a_2
                kotlinx.coroutines.channels.i_2.c(channel, configUpdate)
            }
            12 -> {
                val sheet = first as MultiBottomSheetDialogFragment
                MultiBottomSheetDialogFragment.applyStartHeight(sheet, second as CoordinatorLayout.LayoutParams)
            }
            13 -> {
                val sheet = first as PeekHeightSheetBottomSheetDialogFragment
                PeekHeightSheetBottomSheetDialogFragment.applyResetHeight(sheet, second as CoordinatorLayout.LayoutParams)
            }
            14 -> {
                val popup = first as CustomServicePopup
                val event = second as MelnoRixNotificationEvent
                popup.prepare()
                val notification = event.notification
                popup.binding.tvMsg.maxLines = 2
                loadImageOrHide(popup.binding.ivHeader, notification.picUrl, R.drawable.ic_default, R.drawable.ic_default)
                setTextOrHide(popup.binding.tvName, notification.title)
                setTextOrHide(popup.binding.tvMsg, notification.body)
                // Alignment needs a measured width, and a width of zero means the message view has
                // not been laid out yet.
                if (popup.binding.tvMsg.width > 0) {
                    CustomServicePopup.alignReply(popup.binding.tvMsg, popup.binding.tvReply)
                } else {
                    // the message view is not laid out yet, so retry after layout
                    popup.binding.tvMsg.post(androidx.lifecycle.f(popup, 9))
                }
                val quickRemindTime = notification.quickRemindTime
                // Only a positive remind time shows the tip, so null or zero leaves tvQuick
                // untouched.
                if (quickRemindTime != null && quickRemindTime > 0) {
                    popup.binding.tvQuick.visibility = View.VISIBLE
                    val tip = FwApp.instance.resources.getString(R.string.quick_reward_noti_tip, quickRemindTime.toString())
                    popup.binding.tvQuick.text = tip
                    popup.binding.tvQuick.requestFocus()
                    popup.binding.tvQuick.isSelected = true
                }
                // Locale.US keeps the digits ASCII whatever the device locale is. HH is the
                // 24-hour clock, so 9:05 pm shows as 21:05. The time is taken when this runs, not
                // when the notification was sent.
                val time = SimpleDateFormat("HH:mm", Locale.US).format(Date())
                popup.binding.tvTime.visibility = View.VISIBLE
                popup.binding.tvTime.text = time
                popup.binding.tvReply.visibility = View.VISIBLE
                popup.binding.tvReply.text = popup.binding.tvReply.resources.getString(R.string.pop_reply)
                // The whole popup is clickable and carries the notification to the click handler.
                popup.binding.root.setOnClickListener(ClickDispatcher(notification, 25))
                loadImageOrHide(
                    popup.binding.bg,
                    "res:///2131231491",
                    R.drawable.bg_top_noti_decorate,
                    R.drawable.bg_top_noti_decorate,
                )
            }
            15 -> {
                val bar = first as RocketProgressView
                RocketProgressView.updateProgressUi(bar, second as Ref.FloatRef)
            }
            16 -> {
                val parent = first as GameCenterFragment
                GameCenterFragment.notifyCallBack(parent, second as Class<*>)
            }
            17 -> {
                val parent = first as MallSubFragment
                MallSubFragment.showCallbackLater(parent, second as Class<*>)
            }
            18 -> {
                val parent = first as AristocracyParentFragment
                AristocracyParentFragment.notifyFragmentsBottom(parent, second as FragmentAristocracyParentBinding)
            }
            19 -> {
                val parent = first as RechargeBackFragment
                RechargeBackFragment.showLoadCallback(parent, second as Class<*>)
            }
            20 -> {
                val owner = first as StepRunner
                val ctx = second as Step
                // The action runs before current is updated, so onChange sees the new step. If the
                // action throws, current and onChange are left untouched.
                ctx.action.run()
                owner.current = ctx
                owner.onChange.run()
            }
            else -> {
                val picker = first as TimePickerView
                val ctx = second as RecyclerView
                // The RecyclerView's tag must be an Int, and it is used as the index into
                // picker.v.
                picker.v[ctx.tag as Int] = picker.f(ctx).toInt()
            }
        }
    }
}
