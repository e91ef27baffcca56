/*
 * Runs one of many deferred tasks, chosen by an integer tag, so that a single Runnable type can be
 * posted for unrelated targets. The constructor stores the target object b and the tag a. run
 * switches on a, casts b to the type that branch expects, and then either forwards to a static
 * helper or does the work inline. The longer inline branches refresh installation state under a
 * process lock, rebuild a lottery wheel's item views, report a background transition and memory
 * figures, assemble app start trace entries, and report a call timeout.
 */
package androidx.room

import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.util.MiscUtils
import app.util2.ImageLoader
import app.util2.RxBus
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1mSDK
import com.appsflyer.internal.AFi1bSDK
import com.facebook.appevents.UserDataStore
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.local.PersistedInstallation
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.i_2
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.DeviceReporter
import com.galviza.audiolive.common.widget.EffectsFamilyHeaderView
import com.galviza.audiolive.common.widget.lottery.wheel.LotteryWheelView
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import com.galviza.func.gonghui.databinding.FragmentGuildTabHostBinding
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment
import com.galviza.func.match.chat.data.AudioChatManager
import com.galviza.func.match.service.FloatCallService
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.message.fragment.MessageFragment
import com.galviza.wallet.fragment.CoinsProductListFragment
import event.EmptyStateEvent
import floatball.FloatBallManager
import java.io.IOException
import kotlinx.coroutines.i1_2
import lifecycle.ActivityTracker
import lock.ProcessLock

/**
 * b and a are fixed at construction. The tag must match b's runtime type, because each branch
 * casts b without checking, and a mismatch throws ClassCastException.
 */
class a_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    /**
     * Each call runs exactly one branch. Tags 0 to 19 are matched explicitly, and every other
     * value, negative ones included, falls through to the else branch.
     */
    override fun run() {
        when (a) {
            // Tags 0 to 2 and 5 to 16 only hand b to a static helper on the named class, and all
            // of their work lives there.
            0 -> (b as InvalidationTracker).onAutoCloseCallback()
            1 -> QueryInterceptorDatabase.e(b as QueryInterceptorDatabase)
            2 -> RoomTrackingLiveData.b(b as RoomTrackingLiveData)
            3 -> {
                val installations = b as com.google.firebase.installations.a_2
                // The prefs value is read while holding both the shared monitor m and a
                // cross-process lock. The lock is released in finally even if c() throws, and a
                // null lock is skipped.
                val prefs = synchronized(com.google.firebase.installations.a_2.m) {
                    val app = installations.a_5
                    app.a()
                    val lock = ProcessLock.acquire(app.a)
                    try {
                        installations.c_3.c()
                    } finally {
                        lock?.release()
                    }
                }
                val registerError = PersistedInstallation.RegistrationStatus.REGISTER_ERROR
                val updatedPrefs: com.google.firebase.installations.local.a_2
                try {
                    // An entry whose status is neither REGISTER_ERROR nor UNREGISTERED goes
                    // through d, but only when installations.d.a(prefs) is true; otherwise the
                    // branch ends with nothing stored or reported. Errored or unregistered entries
                    // go through h instead.
                    updatedPrefs = if (prefs.f() != registerError &&
                        prefs.f() != PersistedInstallation.RegistrationStatus.UNREGISTERED
                    ) {
                        if (!installations.d.a(prefs)) {
                            return
                        }
                        installations.d(prefs)
                    } else {
                        installations.h(prefs)
                    }
                } catch (e: FirebaseInstallationsException) {
                    installations.i(e)
                    return
                }
                // e gets the new value, and l gets both the old and new values, before the status
                // checks below decide which outcome is reported.
                installations.e(updatedPrefs)
                installations.l(prefs, updatedPrefs)
                if (updatedPrefs.f() == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    installations.k(updatedPrefs.b)
                }
                // A REGISTER_ERROR result is reported through i as BAD_CONFIG. Any other result
                // goes to j, unless its c field is NOT_GENERATED or ATTEMPT_MIGRATION, in which
                // case i receives an IOException instead.
                if (updatedPrefs.f() == registerError) {
                    installations.i(FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG))
                } else {
                    val registrationStatus = updatedPrefs.c
                    if (registrationStatus != PersistedInstallation.RegistrationStatus.NOT_GENERATED &&
                        registrationStatus != PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION
                    ) {
                        installations.j(updatedPrefs)
                    } else {
                        installations.i(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    }
                }
            }
            4 -> {
                val wheel = b as LotteryWheelView
                val mSectorViews = wheel.itemViews
                val data = wheel.itemList
                //移除所有旧的布局
                for (item in mSectorViews) {
                    Log.d("LotteryWheelView", "refreshItemViews removeView $item")
                    wheel.wheelParentContainer.removeView(item)
                }
                // Clearing the list keeps mSectorViews in step with the container, so the next
                // refresh does not remove views that are already gone. This happens even when data
                // is empty, which leaves the wheel blank.
                mSectorViews.clear()
                if (data.isEmpty()) {
                    return  //如果数据为空，则直接中断运行代码
                }
                // With mRadius 300, indicatorOffset 20 and indicatorHeight 40, each item is 240
                // wide (stored in itemCount), and lastSectorIndex becomes 20 + 240 / 2 = 140, the
                // circle radius later given to every item.
                val itemParentWidth = wheel.mRadius - wheel.indicatorOffset - wheel.indicatorHeight
                wheel.itemCount = itemParentWidth
                wheel.lastSectorIndex = wheel.indicatorOffset + wheel.itemCount / 2
                val mSectorNumber = wheel.sectorNumber

                Log.d("LotteryWheelView", "setData mSectorNumber=$mSectorNumber data.size=${data.size} mRadius=${wheel.mRadius} circleRadiusSector=${wheel.sectorAngle} itemParentWidth=${wheel.itemCount}")

                // The loop runs sectorNumber times regardless of data.size. When data is shorter,
                // getOrNull yields null, so the extra sectors get a null image source and null
                // text instead of an index error.
                for (i in 0 until mSectorNumber) {
                    val item = data.getOrNull(i)

                    val layout = LinearLayout(wheel.context)
                    layout.orientation = LinearLayout.VERTICAL
                    // In Arabic the item contents are aligned to START; otherwise they are aligned
                    // to END.
                    layout.gravity = if (AppHelper.isArabic()) Gravity.START else Gravity.END

                    // Each item is rotated by sectorAngle times (i - 2). With sectorAngle 60, item
                    // 0 turns -120 degrees and item 2 stays upright.
                    layout.rotation = wheel.sectorAngle * (i - 2).toFloat()
                    //生成一个图片 上下结构，上面是一个图片，下面是一个轮盘项的内容文本

                    val image = AppCompatImageView(wheel.context)
                    ImageLoader.load(image, item?.first)
                    // The image is a square whose side is wheelBorderWidth.
                    val lp0 = LinearLayout.LayoutParams(wheel.wheelBorderWidth, wheel.wheelBorderWidth)
                    layout.addView(image, lp0)

                    //添加一份文本
                    val textView = AppCompatTextView(wheel.context)
                    textView.text = item?.second
                    textView.setTextColor(wheel.wheelColor)
                    textView.setTextSize(wheel.itemTextSize.toFloat())
                    textView.gravity = Gravity.CENTER
                    // 设置字体
                    textView.typeface = Typeface.create(
                        ResourcesCompat.getFont(
                            textView.context,
                            R.font.gilroy_regular
                        ), Typeface.NORMAL
                    )
                    textView.maxLines = 1

                    val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    layout.addView(textView, lp)
                    // 设置位置及角度
                    val layoutParams = ConstraintLayout.LayoutParams(wheel.itemCount, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    // circleRadius and circleAngle place the item on a circle around the view
                    // whose id is parentViewId. The angle is sectorAngle * i - 30, so with
                    // sectorAngle 60, item 0 sits at -30 degrees and item 3 at 150.
                    layoutParams.circleRadius = wheel.lastSectorIndex
                    val temp = layoutParams.circleRadius
                    layoutParams.circleConstraint = wheel.parentViewId
                    val angle = wheel.sectorAngle * i - 30.toFloat()
                    layoutParams.circleAngle = angle

                    Log.d("LotteryWheelView", "setData($i) layoutParams mItemCircleRadius=$temp circleAngle=$angle")
                    // Each new item is recorded so that the next refresh can remove it from the
                    // container.
                    mSectorViews.add(layout)

                    wheel.wheelParentContainer.addView(layout, layoutParams)
                }
            }
            5 -> AFb1tSDK.e(b as AFd1mSDK)
            6 -> AFi1bSDK.c(b as AFi1bSDK)
            7 -> UserDataStore.b(b as Bundle)
            8 -> CorpusEditVoiceBottomDialog.q(b as CorpusEditVoiceBottomDialog)
            9 -> MatchFriendsFragment.runPosted(b as MatchFriendsFragment)
            10 -> GuildHostBaseFragment.runPosted(b as FragmentGuildTabHostBinding)
            11 -> LantaRenActivity.hideEnterRoomMsg(b as LantaRenActivity)
            12 -> LiveSeatListFragment.refreshSeatRects(b as LiveSeatListFragment)
            13 -> GiftPlayerFragment.cancelDismissVideoPlayerRunnable(b as GiftPlayerFragment)
            14 -> MessageFragment.adjustTopPadding(b as MessageFragment)
            15 -> CoinsProductListFragment.notifyChannelsChanged(b as CoinsProductListFragment)
            16 -> ConstraintTrackingWorker.a(b as i1_2)
            17 -> {
                val me = b as ActivityTracker
                // The transition runs only when paused and firstResumed are both set. Clearing
                // firstResumed first means a repeat post of this tag does nothing until
                // firstResumed is set again.
                if (me.paused && me.firstResumed) {
                    me.firstResumed = false
                    // The empty event goes out on RxBus before the foreground listeners are told
                    // about the background change.
                    RxBus.Holder.instance.post(EmptyStateEvent())
                    me.foregroundListeners.forEach {
                        it.onBecameBackground()
                    }

                    // A startElapsed of 0 means no session start was recorded, so no session event
                    // is sent. A non-positive length is skipped, but startElapsed is still reset.
                    if (me.startElapsed != 0L) {
                        val length = SystemClock.elapsedRealtime() - me.startElapsed
                        if (length > 0) {
                            // 上报会话时长
                            androidx.constraintlayout.core.motion.a_2
                                .b("session_end")
                                .label(length.toString())
                                .send(true)
                        }
                        // 复位
                        me.startElapsed = 0L
                    }
                    // 内存信息采集
                    if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("open_memory_collect")) {
                        // Averages use integer division, so a heapSum of 1000 over 8 samples gives
                        // 125. The event is sent only with more than 4 samples and a positive heap
                        // sum, yet every counter is reset whenever the remote flag is on, so short
                        // runs are dropped.
                        val sampleCount = MiscUtils.sampleCount
                        val heapSum = MiscUtils.heapSumMb
                        if (heapSum > 0 && sampleCount > 4) {
                            val peakHeapMb = MiscUtils.peakHeapMb
                            val avgHeap = heapSum / sampleCount
                            // mversion carries maxHeapMb and is sent in the extra field.
                            val mversion = MiscUtils.maxHeapMb
                            val avgNativeHeap = MiscUtils.nativeHeapSum / sampleCount
                            val peakNativeHeap = MiscUtils.nativeHeapPeak
                            androidx.constraintlayout.core.motion.a_2
                                .b("memoryCollect")
                                .itemId(sampleCount.toString())
                                .actionParam(avgHeap.toString())
                                .refer(peakHeapMb.toString())
                                .extra(mversion.toString())
                                .extra2(avgNativeHeap.toString())
                                .extra3(peakNativeHeap.toString())
                                .send(false)
                        }
                        // 复位
                        MiscUtils.sampleCount = 0L
                        MiscUtils.heapSumMb = 0L
                        MiscUtils.maxHeapMb = 0L
                        MiscUtils.peakHeapMb = 0L
                        MiscUtils.nativeHeapSum = 0
                        MiscUtils.nativeHeapPeak = 0
                    }
                    // Environment reporting runs on every background transition, whether or not
                    // the memory flag is on.
                    DeviceReporter.reportEnvironment(false)
                }
            }
            18 -> {
                val appStartTrace = b as AppStartTrace
                val applicationStartBuilder: i_2.b_2 = i_2.z()
                applicationStartBuilder.q(Constants.TraceNames.APP_START_TRACE_NAME.toString())
                // The root entry is built from a() and k, the onCreate entry from a() and i, and
                // the optional entries from i to j and from j to k, so each sub-entry starts where
                // the previous one ends.
                applicationStartBuilder.o(appStartTrace.a().a)
                applicationStartBuilder.p(appStartTrace.a().b(appStartTrace.k))

                // A capacity of 3 fits the most entries this branch adds: onCreate always, and
                // onStart and onResume together only when j is non-null.
                val subtracesAndCounters: MutableList<i_2> = ArrayList(3)
                val onCreateTrace: i_2.b_2 = i_2.z()
                onCreateTrace.q(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString())
                onCreateTrace.o(appStartTrace.a().a)
                onCreateTrace.p(appStartTrace.a().b(appStartTrace.i))
                subtracesAndCounters.add(onCreateTrace.build() as i_2)
                if (appStartTrace.j != null) {
                    val onStartTrace: i_2.b_2 = i_2.z()
                    onStartTrace.q(Constants.TraceNames.ON_START_TRACE_NAME.toString())
                    onStartTrace.o(appStartTrace.i.a)
                    onStartTrace.p(appStartTrace.i.b(appStartTrace.j))
                    subtracesAndCounters.add(onStartTrace.build() as i_2)
                    val onResumeTrace: i_2.b_2 = i_2.z()
                    onResumeTrace.q(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString())
                    onResumeTrace.o(appStartTrace.j.a)
                    onResumeTrace.p(appStartTrace.j.b(appStartTrace.k))
                    subtracesAndCounters.add(onResumeTrace.build() as i_2)
                }
                applicationStartBuilder.h(subtracesAndCounters)
                applicationStartBuilder.i(appStartTrace.q.a())
                // The assembled entry is passed to appStartTrace.b with the FOREGROUND_BACKGROUND
                // state.
                appStartTrace.b.c(applicationStartBuilder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            19 -> {
                val instance = b as FloatCallService
                // The timeout report is skipped only when free mode, pay mode and connected are
                // all true. A null live data makes the check false, so the report is sent.
                if (instance.getAudioChatLiveData()?.isFreeMode == true &&
                    instance.getAudioChatLiveData()?.isPayMode == true &&
                    instance.getAudioChatLiveData()?.isConnected == true) {
                    return
                }
                // The event name depends on whether this side started the call. The extra field
                // holds whole seconds since lastUpdateTime, so 12,500 ms elapsed gives 12.
                ReportBuilder()
                    .eventName(if (instance.callData?.isStarter == true) "voice_caller_result" else "voice_called_result")
                    .itemId(instance.callData?.recordId)
                    .label(instance.callData?.isMatchFreeTrial)
                    .refer(instance.callData?.from)
                    .actionParam("code:-1-msg:timeout")
                    .extra(((System.currentTimeMillis() - AudioChatManager.lastUpdateTime) / 1000).toString())
                    .extra1(instance.callData?.userId)
                    .extra2(instance.callData?.isAnchor)
                    .extra4(instance.callData?.localMatchId)
                    .send(true)
                // The service is stopped only after the report is sent, and then a resume is
                // scheduled through FloatBallManager.
                FloatBallManager.stopFloatCallService()
                FloatBallManager.scheduleResume()
            }
            else -> {
                // Turning off clipChildren on the parent lets this view draw past its own bounds.
                // A parent that is not a ViewGroup is left unchanged.
                val me = b as EffectsFamilyHeaderView
                (me.parent as? ViewGroup)?.clipChildren = false
            }
        }
    }
}
