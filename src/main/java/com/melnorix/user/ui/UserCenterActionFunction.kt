/*
 * Another action-code dispatcher for user-centre screens, following the same pattern: the target
 * and argument are bound at construction, and the callback result arrives at invoke. It hands off
 * to methods for visitor-tab clicks, emoji seat updates and coin exchange. Two branches work
 * inline: one shows a reward dialog and refreshes the game task list after a task succeeds, and
 * the other posts a rank title URL chosen by tab index into a MediatorLiveData.
 */
package com.melnorix.user.ui

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import com.melnorix.user.ui.game.GameCenterRewardDialog
import com.melnorix.user.ui.game.GameCenterTaskDialogFragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.game.GameCenterTaskDetail
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.gift.dialog.HeadlineGiftRankViewModel
import com.galviza.wallet.fragment.GameCoinsFragment
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * All three values are cast per branch, so the action code and the stored types must match.
 */
class UserCenterActionFunction(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : (Any?) -> Any {
    override fun invoke(result: Any?): Any = when (action) {
        0 -> {
            UserCenterFragment.onVisitorTabClick(
                target as UserCenterFragment,
                argument as UserInfo,
                result as Int
            )
        }
        1 -> {
            val detail = target as GameCenterTaskDetail
            val fragment = argument as GameCenterTaskDialogFragment
            val ok = result as Boolean
            // A false result does nothing, and the task list is not reloaded.
            if (ok) {
                // Only the first reward in the list is shown; a null or empty list skips both the
                // dialog and the reload.
                val reword = detail.rewardList?.getOrNull(0)
                if (reword != null) {
                    val fm = fragment.childFragmentManager
                    val icon = reword.icon
                    val number = reword.num
                    val type = reword.type
                    // On dismiss, the reward dialog reloads the task list of the task dialog.
                    val callback: () -> Unit = { fragment.viewModel.getGameTaskList() }
                    // If building or showing the dialog throws, the stack trace is printed and the
                    // reload below still runs.
                    try {
                        val dialog = GameCenterRewardDialog()
                        val dialogData = Bundle()
                        dialogData.putString("icon", icon)
                        dialogData.putInt("number", number)
                        dialogData.putInt("type", type)
                        dialog.setArguments(dialogData)
                        dialog.show(fm, "reward_received")
                        dialog.navigationConfig = callback
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The list reloads right away here as well as through the dismiss callback, so
                    // it refreshes twice when the dialog is dismissed.
                    fragment.viewModel.getGameTaskList()
                }
            }
            Unit
        }
        2 -> {
            (target as LantaRenC2cFragment).onEmojiSeatUpdate(
                argument as LantaRenSeatEntity,
                result as SVGAVideoEntity
            )
        }
        3 -> {
            val liveData = target as MediatorLiveData<Any?>
            val viewModel = argument as HeadlineGiftRankViewModel
            // Index 0 selects the current rank title URL; null or any other index selects last
            // week's.
            val index = result as Int?
            liveData.postValue(
                if (index == null || index != 0) viewModel.lastWeekRankTitleUrl else viewModel.currentRankTitleUrl
            )
            Unit
        }
        else -> {
            (target as GameCoinsFragment).exchangeWithBalance(
                argument as String,
                result as Long
            )
        }
    }
}
