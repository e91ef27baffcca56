package com.galviza.audiolive.common.dialog.packet

import android.view.View
import com.galviza.audiolive.common.dialog.DialogActionDispatcher
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.actcenter.dialog.BottomSheetEndTimePickerDialog
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.lantaren.dialog.MicOpenPermissionDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog

/**
 * Shared click listener; [action] selects which handler runs on [target].
 */
class PacketClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val target = target
        // Each action casts target to the type that branch expects, so a mismatched pair throws
        // ClassCastException only when clicked. Only the actions callers construct (and 6, 17) have branches.
        when(action) {
            // This click goes through runThrottled with a 500 ms window and a
            // DialogActionDispatcher rather than a direct call, and v is not passed on.
            6 -> runThrottled(target as BottomSheetEndTimePickerDialog, 500L, DialogActionDispatcher(target, 4))
            15 -> GuildMainTabFragment.showTipListDialog(target as GuildMainTabFragment, v)
            17 -> runThrottled(target as MicOpenPermissionDialog, 500L, DialogActionDispatcher(target, 19))
            // Other cases are constructed by no caller (their handlers belong to screens of another
            // version or live inside those screens now).
            else -> throw IllegalArgumentException("PacketClickListener: no handler for case")
        }
    }
}
