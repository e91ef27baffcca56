package androidx.media3.exoplayer.offline

import android.content.DialogInterface

import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.mate.MateVoiceFragment
import com.galviza.audiolive.common.activity.TabWebViewActivity
import com.galviza.audiolive.common.loadsir.EmptyDarkCallback
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.func.lantaren.ui.popwidget.GiftRecordListFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cExitFragment
import com.galviza.func.lantaren.ui.room.utils.RoomDelayTask
import com.galviza.mall.fragment.Mp4PreviewFragment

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
                target as MateVoiceFragment
                target.initStopRecord()
            }

            // no caller creates case 5
            5 -> throw IllegalStateException("no caller creates case 5")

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
                // The dialog opens only when the view model holds a user with a non-null id. A
                // null router skips it silently.
                target.viewModel.otherUserInfo.value?.userId?.let { id->
                    AppHelper.getRouter()?.openUri("melnorix://melnorix/mate/MateDialogFragment?id=${id}", null)
                }
            }

            // no caller creates case 11
            11 -> throw IllegalStateException("no caller creates case 11")
            // no caller creates case 12
            12 -> throw IllegalStateException("no caller creates case 12")
            13->{
                RoomDelayTask.runPendingAction(target as RoomDelayTask)
            }
            // no caller creates case 14
            14 -> throw IllegalStateException("no caller creates case 14")
            // no caller creates case 15
            15 -> throw IllegalStateException("no caller creates case 15")
            // no caller creates case 16
            16 -> throw IllegalStateException("no caller creates case 16")
            17 -> {
                target as Mp4PreviewFragment
                target.dismissAllowingStateLoss()
            }
            // no caller creates case 18
            18 -> throw IllegalStateException("no caller creates case 18")
            // no caller creates case 19
            19 -> throw IllegalStateException("no caller creates case 19")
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
            // no caller creates any other case
            else -> throw IllegalStateException("no caller creates case $opcode")
        }
    }
}
