/*
 * Runs one action against a single target object, picked by an integer opcode: most branches hand
 * the target to a static helper, and the rest act on it directly by closing a dialog, hiding a
 * loading view, resizing a container, scrolling a list or starting playback. Opcodes 0, 1, 2 and
 * 9, and any value below 0 or above 21, throw IllegalStateException. Branches use non-null casts,
 * so a null or wrongly typed target fails when run() executes, except case 19, which returns
 * quietly on null.
 */
package androidx.media3.exoplayer.offline

import android.content.DialogInterface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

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
 * Only the target is passed here. Unlisted opcodes throw.
 */
class ActionDispatchRunnable(val target: Any?, val opcode: Int) : Runnable {
    override fun run() {
        when (opcode) {
            // no caller creates case 0
            0 -> throw IllegalStateException("no caller creates case 0")
            // no caller creates case 1
            1 -> throw IllegalStateException("no caller creates case 1")
            // no caller creates case 2
            2 -> throw IllegalStateException("no caller creates case 2")
            3 -> {
                UserCenterFragment.runPendingAction(target as UserCenterFragment)
            }

            4 -> {
                // A bare cast smart-casts target for the call that follows, the same pattern the
                // other inline branches use.
                target as MateVoiceFragment
                target.initStopRecord()
            }

            5 -> CorpusVoiceFragment.showSuccessState(target as CorpusVoiceFragment)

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

            // no caller creates case 9
            9 -> throw IllegalStateException("no caller creates case 9")
            10 -> {
                target as LantaRenC2cExitFragment
                // The route opens only when the other user's info and its userId are both present
                // and a router is available; otherwise nothing happens.
                target.viewModel.otherUserInfo.value?.userId?.let { id->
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
                // Widens the game container only when it is narrower than the screen, so a 900 px
                // container on a 1080 px screen becomes 1080; the comparison uses ScreenUtils
                // while the new width comes from displayMetrics.widthPixels.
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
                @Suppress("UNCHECKED_CAST")
                HomeGiftPlayerFragment.runCallback(target as () -> Unit)
            }
            17 -> {
                target as Mp4PreviewFragment
                // dismissAllowingStateLoss closes the dialog even after the host state has been
                // saved, instead of throwing.
                target.dismissAllowingStateLoss()
            }
            18 -> {
                PaidChatAnchorRankFragment.runPendingAction(target as PaidChatAnchorRankFragment)
            }
            19 -> {
                // A null target ends the run before the loading view is touched.
                val activity = target as PayWebActivity? ?: return
                activity.binding.loadingView.visibility = View.GONE
            }
            20 ->{
                target  as PlayerController
                // Nothing starts while mPlayerAction is null.
                target.mPlayerAction?.startAction()
            }
            21 -> {
                target as TabWebViewActivity
                // Scrolls to the selected tab only when the list and its layout manager exist;
                // selectedIndex is passed as is.
                target.tabRecyclerView?.layoutManager?.scrollToPosition(target.selectedIndex)
            }
            // no caller creates any other case
            else -> throw IllegalStateException("no caller creates case $opcode")
        }
    }
}
