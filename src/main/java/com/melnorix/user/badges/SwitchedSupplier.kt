/*
 * Supplies a value on demand as a no-argument function, with the branch chosen by the index fixed
 * at construction. Most branches call a factory or helper on another class and return its result.
 * Index 0 builds a grayscale color filter inline, 7 and 13 return Unit, 8 returns the
 * application's package name, and 16 builds a WalletViewModel.Factory. Any other index falls
 * through to LiveActivity.createLiveFragment. Each invoke runs its branch again, so the branches
 * that construct objects make a new one every call.
 */
package com.melnorix.user.badges

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import com.melnorix.user.ui.PhotoEditFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.setting.MatchSwitchActivity
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageFollowPeerHolder
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment
import com.galviza.audiolive.fragment.RoomRelatedFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.ui.ActCenterActivity
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment
import com.galviza.func.match.chat.AudioChatFragment
import com.galviza.func.lantaren.LiveActivity
import com.galviza.gift.dialog.LuckyGiftResultDetailDialog
import com.galviza.wallet.fragment.FirstRechargeFragment
import com.galviza.wallet.viewmodel.WalletViewModel

class SwitchedSupplier(val index : Int) : ()-> Any?{

    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // Grayscale filter: saturation fully removed
                val matrix = ColorMatrix()
                // Saturation 0 turns each pixel to gray while leaving alpha untouched.
                matrix.setSaturation(0.0f)
                ColorMatrixColorFilter(matrix)
            }
            1 -> PhotoEditFragment.createViewModelFactory()
            2 -> UserCenterFragment.onBlockSuccess()
            3 -> MatchSwitchActivity.getCallService()
            4 -> MessageFollowPeerHolder.unitCallbackTwo()
            5 -> CMPGoogleDialog.openPolicyUriA()
            6 -> LuckyPacketListSubFragment.createDataAdapter()
            7 -> Unit
            8 -> FwApp.getApplication().packageName
            9 -> RoomRelatedFragment.createFollowingFragment()
            10 -> ActCenterActivity.openMyEvent()
            11 -> GuildRoomFragment.createActivityViewModelFactory()
            12 -> AudioChatFragment.createLiveData()
            13 -> Unit
            14 -> LuckyGiftResultDetailDialog.createAdapter()
            15 -> FirstRechargeFragment.createWalletViewModelFactory()
            // The factory is given the application from FwApp, not an activity, as its argument.
            16 -> WalletViewModel.Factory(FwApp.getApplication())
            else -> LiveActivity.createLiveFragment()
        }
    }
}
