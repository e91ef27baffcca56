package com.galviza.audiolive.common.actdialog

import common.FastClickChecker
import android.view.View
import be.ZeroArgDispatcher

import com.galviza.audiolive.common.dialog.packet.ActionDispatcher
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.actcenter.ui.DispatchSupplier
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.family.invite.FamilyRecentContactsFragment
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.lantaren.dialog.MicOpenPermissionDialog
import com.galviza.func.lantaren.ui.popwidget.packet.helper.LuckyPacketHelper
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleMatchDialog

/**
 * Shared click listener; [actionType] selects which screen's click handling runs on [target].
 */
public class ClickDispatchListener(val target: Any?, val actionType: Int) : View.OnClickListener {

    /**
     * Each branch casts target without a check, so the actionType given at construction must match
     * the type of target, or the click throws ClassCastException. Only the action types that callers
     * construct (13, 16, 22) and the first commit's
     * 0, 9 and 18 have handlers.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val fragment = target as ActDialogFragment
                runThrottled(fragment, 500L, ZeroArgDispatcher(fragment, 25))
                // closeDialog runs after runThrottled returns, whether or not the throttled action
                // itself ran.
                fragment.closeDialog()
            }
            9 -> {
                val holder = target as UserEventDelegate.UserEventItemViewHolder
                runThrottled(holder, 500L, DispatchSupplier(holder, 2))
            }
            18 -> {
                val dialog = target as MicOpenPermissionDialog
                runThrottled(dialog, 500L, ActionDispatcher(dialog, 21))
            }
            13 -> {
                val fragment = target as FamilyMainFragment
                // Navigation happens only when FastClickChecker.isFastClick() returns false. Otherwise the click does
                // nothing.
                if (!FastClickChecker.isFastClick()) {
                    val context = fragment.requireContext()
                    FamilyRecentContactsFragment.navigate(context, fragment.familyId)
                }
            }
            16 -> GuildMainTabFragment.showNewTipDialog(target as GuildMainTabFragment, view)
            22 -> {
                val helper = target as LuckyPacketHelper
                if (!FastClickChecker.isFastClick(view, 2000L)) {
                    // Packets are requested only when no login is needed and both the view model
                    // and the room activity are there; the packet sheet opens at its list tab.
                    if (!UserLoginHelper.showLoginIfGuest()) {
                        val viewModel = helper.lpViewModel
                        if (viewModel != null) {
                            val activity = helper.activity
                            if (activity != null) {
                                LuckyPacketHelper.popLpSetting(viewModel, helper.roomId, activity, 1)
                            }
                        }
                    }
                }
            }
            // Other cases are constructed by no caller (their handlers belong to screens of another
            // version or live inside those screens now).
            else -> throw IllegalArgumentException("ClickDispatchListener: no handler for case")
        }
    }

}
