/*
 * Runs one deferred action picked by an integer opcode, applying the stored target and argument to
 * UI, database, analytics, voice-room or task-queue code. A caller builds the runnable with an
 * opcode and two untyped values and passes it to whatever executor or handler runs it. run casts
 * both values to the types that opcode expects, so a wrong or null pair fails only when the
 * runnable executes, not when it is built. Opcodes 0 through 13 are matched explicitly, and any
 * other value falls through to the date-picker branch.
 */
package androidx.media3.exoplayer.offline

import com.galviza.audiolive.common.report.ReportBuilder
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.RecyclerView
import androidx.room.QueryInterceptorDatabase
import app.util2.setTextOrHide
import com.appsflyer.internal.AFi1mSDK
import com.facebook.login.widget.LoginButton
import com.soldaren.melnorix.R
import com.melnorix.user.ui.UserCenterFragment
import com.tencent.mars.xlog.Log
import com.tencent.trtc.TRTCCloudDef
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.helper.CustomServiceMessageEvent
import com.galviza.audiolive.common.helper.CustomServicePopup
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.loadImageOrHide
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.message.fragment.PaidChatAnchorRankFragment
import com.galviza.wallet.fragment.PayChannelDialogFragment
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.i_2
import kotlinx.coroutines.channels.m_2
import queue.QueuedTask
import queue.TaskQueue
import queue.TaskState
import refer.ReferProvider
import top.leefeng.datepicker.DatePickerView

/**
 * All three fields are immutable and exposed as plain JVM fields. target and argument are
 * nullable, but every branch casts them to non-null types.
 */
class DispatchRunnable(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        val target = target
        val argument = argument
        when (opcode) {
            0 -> DownloadHelper.c(target as DownloadHelper, argument as IOException)
            1 -> QueryInterceptorDatabase.c(target as QueryInterceptorDatabase, argument as String)
            2 -> AFi1mSDK.a(target as AFi1mSDK, argument as Context)
            // Here the roles are swapped: target is the String and argument is the button.
            3 -> LoginButton.d(target as String, argument as LoginButton)
            4 -> {
                val runnable = target as Runnable
                val settableResolver = argument as com.google.firebase.concurrent.i_2.a
                // Only Exception is caught. The failure is handed to the resolver's enclosing
                // object and then rethrown, so both the waiting side and the running thread see
                // it. Errors pass through without being recorded.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    settableResolver.`this$0`.setException(e)
                    throw e
                }
            }
            5 -> i_2.c(target as m_2, argument as com.google.firebase.remoteconfig.a_2)
            // Here argument is the fragment and target is the user info, the reverse of most
            // branches.
            6 -> UserCenterFragment.showProfileTaskTip(argument as UserCenterFragment, target as UserInfo)
            7 -> {
                val popup = target as CustomServicePopup
                val event = argument as CustomServiceMessageEvent
                // The popup is shown first and its views are filled in afterwards.
                popup.show()
                val message = event.customerService
                // The label stays null unless the activity implements ReferProvider. It is kept in
                // a Ref holder so the click listener below shares the same value.
                val refer = Ref.ObjectRef<String?>()
                val activity = popup.activity
                if (activity is ReferProvider) {
                    refer.element = activity.getRefer()
                }
                // The activity's simple class name is sent as refer, and the provider's refer is
                // sent as label.
                ReportBuilder().eventName("customer_service_inner_push")
                    .refer(activity.javaClass.simpleName).itemId(message.id).label(refer.element).send()
                popup.binding.ivHeader.loadImageOrHide(message.avatar, R.drawable.ic_default, R.drawable.ic_default)
                popup.binding.tvName.setTextOrHide(message.name)
                popup.binding.tvMsg.setTextOrHide(message.content)
                popup.binding.tvReply.visibility = View.VISIBLE
                popup.binding.tvReply.text =
                    popup.binding.tvReply.resources.getString(R.string.customer_service_contact)
                popup.binding.root.setOnClickListener(
                    com.tencent.qcloud.tuikit.tuichat.ui.view.d_2(message, 2, popup, refer)
                )
                popup.binding.bg.loadImageOrHide(
                    "res:///2131231491",
                    R.drawable.bg_top_noti_decorate,
                    R.drawable.bg_top_noti_decorate
                )
            }
            8 -> {
                val viewModel = target as LantaRenViewModel
                val volumeInfo = argument as TRTCCloudDef.TRTCVolumeInfo
                val seat = viewModel.findSeatByUserId(volumeInfo.userId)
                val roomInfo = viewModel.roomInfo
                val ghostUserIds = viewModel.ghostUserIds
                // A speaker without a valid seat is reported once, then only remembered
                if ((seat == null || seat.index >= viewModel.seatCount()) && viewModel.ghostCheckEnabled) {
                    if (!ghostUserIds.contains(volumeInfo.userId)) {
                        ReportBuilder().eventName("find_ghost")
                            .itemId(roomInfo.value?.roomSystemId?.toString())
                            .extra(roomInfo.value?.type?.toString())
                            .extra1(volumeInfo.userId)
                            .extra2(seat?.index?.toString())
                            .send()
                        ToastUtils2.handler
                        viewModel.lastGhostTime = System.currentTimeMillis()
                        ghostUserIds.add(volumeInfo.userId)
                        // This caps memory at the ten most recent ghosts. Adding an eleventh
                        // removes the oldest, which is at index 0.
                        while (ghostUserIds.size > 10) {
                            ghostUserIds.removeAt(0)
                        }
                    } else if (System.currentTimeMillis() - viewModel.lastGhostTime > 3000L) {
                        ToastUtils2.handler
                        viewModel.lastGhostTime = System.currentTimeMillis()
                    }
                }
            }
            9 -> HomeGiftPlayerFragment.startEndAnimation(target as AppCompatImageView, argument as Rect)
            10 -> {
                val view = target as View
                val fragment = argument as PaidChatAnchorRankFragment
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                Log.d("devlog", "location " + location[1])
                // postValue allows this call to run off the main thread. For example, with screen
                // y 300, height 120 and width 1080, the posted Rect is (0, 300, 1080, 420).
                fragment.getViewModel().rankViewRect.postValue(
                    Rect(0, location[1], view.width, view.height + location[1])
                )
            }
            11 -> PayChannelDialogFragment.showCallbackNow(target as PayChannelDialogFragment, argument as Class<*>)
            12 -> {
                val taskQueue = target as TaskQueue
                val task = argument as QueuedTask
                // The whole move from pending to active happens under the queue's lock.
                synchronized(taskQueue) {
                    // The snapshot is taken before the add, so the loop below refreshes only tasks
                    // that were already active, and the new task is refreshed first.
                    val previousActive = HashSet(taskQueue.activeTasks)
                    taskQueue.pendingTasks.remove(task)
                    taskQueue.activeTasks.add(task)
                    val holder = task.handle?.holder
                    // The key mapping is dropped when there is no holder or its state is not
                    // active. If handle is null, key() is also null, so nothing is removed.
                    if (holder == null || !(holder.b as TaskState).isActive()) {
                        if (task.handle?.key() != null) {
                            taskQueue.tasksByKey.remove(task.handle?.key())
                        }
                    }
                    taskQueue.refresh(task)
                    for (other in previousActive) {
                        taskQueue.refresh(other)
                    }
                }
            }
            13 -> FragmentStrictMode.a(target as FragmentStrictMode.Policy, argument as Violation)
            else -> {
                val datePickerView = target as DatePickerView
                val recyclerView = argument as RecyclerView
                // The result of c for this list is truncated to Int and written to the array's
                // third slot. The optional callback then receives the whole array.
                datePickerView.v[2] = datePickerView.c(recyclerView).toInt()
                datePickerView.w?.invoke(datePickerView.v)
            }
        }
    }
}
