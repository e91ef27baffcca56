/*
 * Runs one of a fixed set of small actions chosen by an integer opcode, handing it the target and
 * argument captured at construction. Each branch casts the two values to the types its opcode
 * expects and then either calls a helper or does the work inline, so a mismatched pair fails with
 * a cast exception only when run() executes. Opcodes 0 to 18 are matched one by one, and every
 * other value, negatives included, reaches the state-observer branch. Some branches change their
 * objects: case 8 empties its move list and case 14 installs a delegate, so running those again
 * moves nothing or throws.
 */
package androidx.media3.exoplayer.drm

import util.put
import app.util2.SpKv
import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

import androidx.room.TransactionExecutor

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.Format
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.config.v_2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.opensource.svgaplayer.SVGAImageView
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.RoomRecommendV3
import com.galviza.audiolive.common.dialog.RoomRecV3Dialog
import com.galviza.audiolive.common.service.PlayTask
import com.galviza.audiolive.fragment.MatchingFragment
import com.galviza.audiolive.fragment.helper.dialog.RecV3DialogUtils
import com.galviza.func.lantaren.ui.popwidget.adapter.ShareChatUserAdapter
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.galviza.gift.fragment.GiftItemAnimator
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.MoveAnimatorListener
import com.galviza.wallet.fragment.RechargeChannelListDialogFragment
import com.galviza.wallet.fragment.SelectPayCountryDialogFragment
import com.zhpan.bannerview.BannerViewPager

import components.DeferredProvider
import dispatch.Receiver
import inject.Deferred
import inject.Provider
import observer.StateChange
import observer.StateObserver
import payload.Payload
import playback.RendererEvents
import svga.SvgaVideoData
import tools.EventPoster

import java.util.concurrent.ScheduledFuture

/**
 * Holds only the three constructor values; opcode picks the branch and decides how target and
 * argument are cast, so callers must pair them to match that branch.
 */
class MultiActionRunnable(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> {
                DrmSessionEventListener.EventDispatcher.d(
                    target as DrmSessionEventListener.EventDispatcher,
                    argument as DrmSessionEventListener
                )
            }

            1 -> {
                TransactionExecutor.a(
                    target as Runnable,
                    argument as TransactionExecutor
                )
            }

            2 -> {
                OnDeviceProcessingManager.a(
                    target as String,
                    argument as AppEvent
                )
            }

            3 -> {
                Task.Companion.f(
                    target as ScheduledFuture<*>,
                    argument as TaskCompletionSource<*>
                )
            }

            4 -> {
                // Fills the holder's preferences field only while it is still null and a context
                // is given; a null context leaves it unset, so a later run with a context can
                // still fill it, and a field that is already filled is never replaced.
                val prefsHolder = target as v_2
                val context = argument as Context?
                if (prefsHolder.a == null && context != null) {
                    prefsHolder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            5 -> {
                MatchingFragment.onIntegerResult(
                    target as MatchingFragment,
                    argument as Int?
                )
            }

            6 -> {
                // Passes the room to a new dialog under the key "data" and counts a showing only
                // when showSingleByTag returns true.
                val room = target as RoomRecommendV3
                val activity = argument as MainActivity
                RoomRecV3Dialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("data", room)
                    }
                    if (showSingleByTag(activity.supportFragmentManager, "RoomRecV3Dialog")) {
                        // Record how often the dialog has been shown today
                        runCatching {
                            // The tally is kept as a JSON string under one key; runCatching
                            // swallows any failure here, such as stored text that is not a JSON
                            // object, so a bad record only skips the count while the dialog stays
                            // shown.
                            val spUtils = SpKv.getInstance("user_info_sp")
                            val saved = spUtils.getString("rec_v3_dialog_show_yet")
                            // A null or empty stored string counts as no record and leads to a
                            // fresh one below.
                            val record = if (saved.isNullOrEmpty()) null else JsonParser.parseString(saved).asJsonObject
                            // A record from another day, or one without a date, is replaced by a
                            // new record with count 1 rather than updated.
                            if (record != null && record.has("date")
                                && record.get("date").asString == RecV3DialogUtils.todayDate()
                            ) {
                                if (record.has("count")) {
                                    val count = record.get("count").asInt
                                    // The count stops at the configured maximum: with a maximum of
                                    // 3, a stored count of 2 becomes 3 with a new time, while a
                                    // stored 3 leaves the record untouched.
                                    if (count < AppConfig.recV3DialogMaxCount) {
                                        record.addProperty("count", count + 1)
                                        record.addProperty("time", System.currentTimeMillis())
                                        SpKv.getInstance("user_info_sp")
                                            .put("rec_v3_dialog_show_yet", record.toString(), false)
                                    }
                                } else {
                                    // A record dated today but lacking a count starts at 1.
                                    record.addProperty("count", 1)
                                    record.addProperty("time", System.currentTimeMillis())
                                    SpKv.getInstance("user_info_sp")
                                        .put("rec_v3_dialog_show_yet", record.toString(), false)
                                }
                            } else {
                                val newRecord = JsonObject()
                                newRecord.addProperty("date", RecV3DialogUtils.todayDate())
                                newRecord.addProperty("count", 1)
                                newRecord.addProperty("time", System.currentTimeMillis())
                                SpKv.getInstance("user_info_sp")
                                    .put("rec_v3_dialog_show_yet", newRecord.toString(), false)
                            }
                        }
                    }
                }
            }

            7 -> {
                RoomEffectFragment.onBottomSheetReady(
                    target as RoomEffectFragment,
                    argument as BottomSheetDialog
                )
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val moves = target as ArrayList<GiftItemAnimator.MoveInfo>
                val animator = argument as GiftItemAnimator
                // For each pending move, any axis whose start and end differ animates its
                // translation to zero; with fromX 10 and toX 40, deltaX is 30 and X is animated,
                // while Y is left alone when deltaY is 0.
                for (moveInfo in moves) {
                    val holder = moveInfo.holder
                    val itemView = holder.itemView
                    val deltaX = moveInfo.toX - moveInfo.fromX
                    val deltaY = moveInfo.toY - moveInfo.fromY
                    if (deltaX != 0) {
                        itemView.animate().translationX(0.0f)
                    }
                    if (deltaY != 0) {
                        itemView.animate().translationY(0.0f)
                    }
                    val viewAnimator = itemView.animate()
                    // The holder joins moveAnimations before the animation starts, and the
                    // listener is given both deltas, the view and the same animator.
                    animator.moveAnimations.add(holder)
                    viewAnimator.setDuration(animator.moveDuration)
                        .setListener(MoveAnimatorListener(animator, holder, deltaX, itemView, deltaY, viewAnimator))
                        .start()
                }
                // The batch is emptied and dropped from movesList once all its animations have
                // started, so running this again finds nothing to move.
                moves.clear()
                animator.movesList.remove(moves)
            }

            9 -> {
                GiftPlayerFragment.onPlayTask(
                    target as PlayTask,
                    argument as GiftPlayerFragment
                )
            }

            10 -> {
                RechargeChannelListDialogFragment.onContainerReady(
                    target as RechargeChannelListDialogFragment,
                    argument as FrameLayout
                )
            }

            11 -> {
                SelectPayCountryDialogFragment.showStateCallback(
                    target as SelectPayCountryDialogFragment,
                    argument as Class<*>
                )
            }

            12 -> {
                val runProcess = target as Receiver
                runProcess.receive(argument as Payload)
            }

            13 -> {
                // 实际类型为List
                val data = argument as List<*>
                (target as BannerViewPager<Any?>).refreshData(
                    data
                )
            }

            14 -> {
                val runProvider = target as DeferredProvider
                val injector = argument as Provider
                // A provider may be set only once; after the delegate holds anything other than
                // EMPTY, any later run throws here.
                if (runProvider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val providerCaller: Deferred.Handler?
                synchronized(runProvider) {
                    providerCaller = runProvider.handler
                    runProvider.handler = null
                    runProvider.delegate = injector
                }
                providerCaller!!.handle(injector)
            }

            15 -> {
                val adapter = target as ShareChatUserAdapter
                val user = argument as BlockedUserInfo
                // One shared event object is reused: its userId is overwritten with this user's
                // before posting, and a null shareEvent makes the !! throw.
                adapter.shareEvent!!.userId = user.userId
                EventPoster.Holder.INSTANCE.post(adapter.shareEvent)
            }

            16 -> {
                val jobSvc = target as JobInfoSchedulerService
                val jobParameters = argument as JobParameters
                // Passing false tells the job scheduler the job is done and should not be
                // rescheduled.
                jobSvc.jobFinished(jobParameters, false)
            }

            17 -> {
                SVGAImageView.a(
                    target as SvgaVideoData,
                    argument as SVGAImageView
                )
            }

            18 -> {
                target as RendererEvents.Dispatcher
                argument as Format
                target.listener.onInputFormatChanged(argument)
            }

            else -> {
                (target as StateObserver).onStateChanged(argument as StateChange)
            }
        }
    }
}
