package com.galviza.func.lantaren.ui.widget

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.view.View
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.dialog.SailSolvePrateDialog
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.family.invite.FamilyRecentContactsFragment
import com.galviza.func.lantaren.api.model.rp.BattleInvitationRp
import com.galviza.func.lantaren.ui.room.adapter.BattleInviteListAdapter
import com.galviza.func.lantaren.ui.roomtheme.photoClip.RoomThemeClipActivity
import com.galviza.gift.TestActivity
import com.galviza.gift.dialog.GiftPopupWindow
import com.galviza.gift.widght.NumInputDialog
import com.galviza.login.act.LoginActivity
import com.galviza.login.act.SetProfileActivity
import com.galviza.wallet.act.LowRechargePackDialogActivity
import com.galviza.wallet.adapter.RechargeListItemAdapter
import com.galviza.wallet.data.Reward
import app.util2.dpToPx

/**
 * Click listener that forwards the click to one of several handlers, chosen by [kind].
 */
class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Each kind casts target to one fixed type, so a target of any other type throws
     * ClassCastException. Every kind outside 0..10 falls through to the
     * FamilyRecentContactsFragment search handler.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 toggles the input dialog between plain input and barrage mode, flipping
            // lengthLimited on every click.
            0 -> throw IllegalStateException("no caller creates case 0")

            1 -> TestActivity.onGiftButtonClick(target as TestActivity, v)
            2 -> (target as GiftPopupWindow).host?.invoke(3)
            3 -> NumInputDialog.hideKeyboardAndDismiss(target as NumInputDialog)

            4 -> LoginActivity.onGoogleButtonClick(target as LoginActivity, v)
            5 -> SetProfileActivity.openCountryCodePicker(target as SetProfileActivity, v)
            6 -> LowRechargePackDialogActivity.onCloseClick(target as LowRechargePackDialogActivity, v)
            7 -> {
                target as RechargeListItemAdapter.ViewHolder
                target.item as Reward?
            }

            8 -> {
                target as BattleInviteListAdapter.BattleInviteViewHolder
                (target.item as BattleInvitationRp?)?.let {
                    target.onClick.invoke(it)
                }
            }

            9 -> RoomThemeClipActivity.onBackClick(target as RoomThemeClipActivity, v)
            10 -> SailSolvePrateDialog.onDismissClick(target as SailSolvePrateDialog, v)
            else -> FamilyRecentContactsFragment.onSearchClick(target as FamilyRecentContactsFragment, v)
        }
    }
}
