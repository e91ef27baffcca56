package androidx.media3.exoplayer.offline

import android.content.DialogInterface
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.QueryInterceptorStatement

import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.i_2
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.mate.MateVoiceFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusVoiceFragment
import com.galviza.audiolive.common.activity.TabWebViewActivity
import com.galviza.audiolive.common.loadsir.EmptyDarkCallback
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.popwidget.GiftRecordListFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.c2c.RoomMsgC2cFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cExitFragment
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.room.utils.RoomDelayTask
import com.galviza.game.UrlGameDialogFragment
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.mall.fragment.Mp4PreviewFragment
import com.galviza.message.fragment.PaidChatAnchorRankFragment
import com.galviza.wallet.act.PayWebActivity

/**
 * Only the target is passed here. Unlisted opcodes end in the AppStartTrace branch.
 */
class ActionDispatchRunnable(val target: Any?, val opcode: Int) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> DownloadHelper.g(target as DownloadHelper)
            1 -> QueryInterceptorStatement.a(target as QueryInterceptorStatement)
            2 -> AppEventQueue.c(target as FlushReason)
            3 -> {
                UserCenterFragment.runPendingAction(target as UserCenterFragment)
            }

            4 -> {
                target as MateVoiceFragment
                target.initStopRecord()
            }

            5 -> CorpusVoiceFragment.i(target as CorpusVoiceFragment)

            6 -> {
                target as GiftRecordListFragment
                target.showCallBack(EmptyDarkCallback :: class.java)
            }

            7 -> {
                LantaRenActivity.runPendingAction(target as LantaRenActivity)
            }

            8 -> {
                LantaRenActivity.onDialogAction(target as DialogInterface)
            }

            9 -> {
                target as RoomMsgC2cFragment
                target.binding.contentLayout.post(androidx.activity.j_2(target, 12))
            }

            10 -> {
                target as LantaRenC2cExitFragment
                // The dialog opens only when the view model holds a user with a non-null id. A
                // null router skips it silently.
                target.viewModel().userInfo.value?.userId?.let { id->
                    AppHelper.getRouter()?.openUri("melnorix://melnorix/mate/MateDialogFragment?id=${id}", null)
                }
            }

            11 -> {
                BaseSeatListFragment.runPendingAction(target as BaseSeatListFragment)
            }

            12 -> {
                RoomPKSeatListFragment.runPendingAction(target as RoomPKSeatListFragment)
            }
            13->{
                RoomDelayTask.runPendingAction(target as RoomDelayTask)
            }
            14-> {
                target as UrlGameDialogFragment
                val context = FwApp.appContext
                // The container is stretched only when narrower than the screen. For example, at
                // width 1000 on a 1080 screen, it is set to displayMetrics.widthPixels.
                if (target.viewBinding().gameContainer.width < ScreenUtils.getScreenWidth(context)) {
                    val params = target.viewBinding().gameContainer.layoutParams as ConstraintLayout.LayoutParams
                    params.width = context.resources.displayMetrics.widthPixels
                    target.viewBinding().gameContainer.layoutParams = params
                }
            }
            15->{
                GiftListDialogFragment.runPendingAction(target as GiftListDialogFragment)
            }
            16->{
                // At run time the cast checks only that target is a zero-argument function.
                @Suppress("UNCHECKED_CAST")
                HomeGiftPlayerFragment.runCallback(target as () -> Unit)
            }
            17 -> {
                target as Mp4PreviewFragment
                target.dismissAllowingStateLoss()
            }
            18 -> {
                PaidChatAnchorRankFragment.runPendingAction(target as PaidChatAnchorRankFragment)
            }
            19 -> {
                // The nullable cast lets a null target end the run without error.
                val activity = target as PayWebActivity? ?: return
                activity.binding.loadingView.visibility = View.GONE
            }

            20 ->{
                target  as PlayerController
                // Nothing starts while f is null.
                target.f?.startAction()
            }
            21 -> {
                target as TabWebViewActivity
                // This is a no-op if the list or its layout manager is missing.
                target.tabRecyclerView?.layoutManager?.scrollToPosition(target.selectedIndex)
            }
            else -> {
                target as AppStartTrace
                val tempBuilder = target.d

                // p is assigned before anything else, so this block runs at most once per trace.
                // Later runs change nothing.
                if (target.p == null) {
                    target.p = Timer()
                    val subtraceMetricBuilder = i_2.z()
                    subtraceMetricBuilder.q("_experiment_onDrawFoQ")
                    subtraceMetricBuilder.o(target.c().a)
                    subtraceMetricBuilder
                        .p(target.c().b(target.p))
                    tempBuilder.j(
                        subtraceMetricBuilder.build())

                    // The second subtrace is added only when g is set.
                    if (target.g != null) {
                        val d = i_2.z();
                        d.q("_experiment_procStart_to_classLoad");
                        d.o(target.c().a);
                        d.p(target.c().b(target.a()));

                        tempBuilder.j(d.build());
                    }
                    // The flag is stored as the string "true" or "false".
                    tempBuilder.n(if(target.u) "true" else "false")

                    tempBuilder.m(target.s.toLong(), "onDrawCount")

                    tempBuilder.i(target.q.a())

                    target.e(tempBuilder)
                }
            }
        }
    }
}
