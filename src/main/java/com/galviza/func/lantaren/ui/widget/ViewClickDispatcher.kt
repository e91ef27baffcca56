/*
 * Routes one OnClickListener type to many screens. Each instance pairs a target object with an
 * integer kind, and onClick casts the target to the class that kind expects before acting on it.
 * Kind 0 switches a text-input dialog between a free mode and a length-limited mode, rewriting its
 * icon, hint, background and input filters. Kinds 1 to 10 call a handler on the target or invoke a
 * callback it holds, and any other kind, negative values included, goes to the fragment's search
 * handler. If the target's class does not match its kind, the cast throws ClassCastException.
 */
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
import com.galviza.func.lantaren.ui.room.adapter.BattleInviteListAdapter
import com.galviza.func.lantaren.ui.roomtheme.photoClip.RoomThemeClipActivity
import com.galviza.gift.TestActivity
import com.galviza.gift.dialog.GiftPopupWindow
import com.galviza.gift.widght.NumInputDialog
import com.galviza.login.act.LoginActivity
import com.galviza.login.act.SetProfileActivity
import com.galviza.wallet.act.LowRechargePackDialogActivity
import com.galviza.wallet.adapter.RechargeListItemAdapter
import app.util2.dpToPx

/**
 * Click listener that forwards the click to one of several handlers, chosen by [kind].
 */
class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                var any = target
                // This cast fails unless kind 0 was paired with an InputTextMsgDialog.
                var dialog = any as InputTextMsgDialog
                val editText = dialog.editText
                val binding = dialog.binding
                // Each branch flips lengthLimited and sets the complete visual state for the new
                // mode, so repeated clicks alternate cleanly between the two modes.
                if (dialog.lengthLimited) {
                    dialog.lengthLimited = false
                    binding.sendIcon.setImageResource(R.drawable.ic_input_barrage_unsel)
                    binding.sendText.visibility = View.GONE
                    // An empty filter array removes the 30-character cap that the other branch
                    // installs.
                    editText?.filters = arrayOf<InputFilter>()
                    binding.inputEdit.hint = ""
                    binding.containerLayout.setBackgroundResource(R.drawable.bg_room_edit_text)
                } else {
                    dialog.lengthLimited = true
                    // A user counts as VIP only when vipLevel is above 0. Missing user info falls
                    // back to 0, which selects the non-VIP hint.
                    binding.inputEdit.hint =
                        if ((UserInfoService.getUserInfo()?.vipLevel ?: 0) > 0) {
                            // The resource text carries literal placeholders. Here num1 is
                            // replaced by a config number, while the token image1 stays in the
                            // text so an icon can cover it.
                            val hintStr = dialog.context.resources.getString(R.string.barrage_vip)
                                .replace(
                                    "num1",
                                    AppConfig.retryIntervalSeconds.toString()
                                )
                            SpannableString(hintStr).apply {
                                dialog.context.resources.getDrawable(R.drawable.ic_coin_14)!!.let {
                                    // The bounds are set before the drawable is wrapped in an
                                    // ImageSpan, because the span draws at those bounds, here a 12
                                    // dp square.
                                    it.setBounds(0, 0, 12.dpToPx(), 12.dpToPx())
                                    val vipImageSpan = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
                                    // The span runs from the start of image1 to six characters
                                    // later, the token's exact length, so the whole token is drawn
                                    // as the coin icon.
                                    setSpan(
                                        vipImageSpan,
                                        indexOf("image1"),
                                        indexOf("image1") + 6,
                                        0
                                    )
                                    // With dip set to true, the whole hint is sized at 14 dp.
                                    val absoluteSizeSpan = AbsoluteSizeSpan(14, true)
                                    setSpan(
                                        absoluteSizeSpan,
                                        0,
                                        this.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        } else {
                            // The non-VIP text has two number placeholders: num1 takes
                            // maxRetryCount and num2 takes retryIntervalSeconds. It also has two
                            // icon tokens.
                            val hintStr =
                                dialog.context.resources.getString(R.string.barrage_vip_non)
                                    .replace(
                                        "num1",
                                        AppConfig.maxRetryCount.toString()
                                    )
                                    .replace(
                                        "num2",
                                        AppConfig.retryIntervalSeconds.toString()
                                    )
                            SpannableString(hintStr).apply {
                                dialog.context.resources.getDrawable(R.drawable.ic_coin_14)!!.let {
                                    it.setBounds(0, 0, 12.dpToPx(), 12.dpToPx())
                                    val vipImageSpan = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
                                    // Both spans share one drawable and its bounds, which gives
                                    // two identical 12 dp icons.
                                    val vipImageSpan2 = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
                                    setSpan(
                                        vipImageSpan,
                                        indexOf("image1"),
                                        indexOf("image1") + 6,
                                        0
                                    )
                                    setSpan(
                                        vipImageSpan2,
                                        indexOf("image2"),
                                        indexOf("image2") + 6,
                                        0
                                    )
                                    val absoluteSizeSpan = AbsoluteSizeSpan(14, true)
                                    setSpan(
                                        absoluteSizeSpan,
                                        0,
                                        this.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }
                    binding.sendIcon.setImageResource(R.drawable.ic_input_barrage_sel)
                    binding.sendText.visibility = View.VISIBLE
                    // The cap is installed before the text is rewritten, so the setText below also
                    // passes through the 30-character filter.
                    editText?.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                            30
                        )
                    )
                    binding.containerLayout.setBackgroundResource(R.drawable.gradient_border_22_6_33)
                    // Existing text is cut to its first 30 characters: 45 characters become 30, 12
                    // stay 12, and null text becomes an empty string.
                    editText?.setText(
                        editText.text?.toString()?.substring(
                            0,
                            if (editText.text?.toString()?.length ?: 0 > 30) 30 else editText.text?.toString()?.length
                                ?: 0
                        )
                            ?: ""
                    )
                }
            }

            // This kind and the cast-based kinds below call a handler bound to the target's class.
            // The class is the one the cast names, and the clicked view is passed along where the
            // handler takes it.
            1 -> TestActivity.onGiftButtonClick(target as TestActivity, v)
            // Nothing happens when host is null; otherwise host is invoked with 3.
            2 -> (target as GiftPopupWindow).host?.invoke(3)
            3 -> NumInputDialog.hideKeyboardAndDismiss(target as NumInputDialog)

            4 -> LoginActivity.onGoogleButtonClick(target as LoginActivity, v)
            5 -> SetProfileActivity.openCountryCodePicker(target as SetProfileActivity, v)
            6 -> LowRechargePackDialogActivity.onCloseClick(target as LowRechargePackDialogActivity, v)
            7 -> {
                target as RechargeListItemAdapter.ViewHolder
                target.item
            }

            8 -> {
                target as BattleInviteListAdapter.BattleInviteViewHolder
                // The holder's callback runs only when the holder has a non-null item, and that
                // item is passed to it.
                target.item?.let {
                    target.onClick.invoke(it)
                }
            }

            9 -> RoomThemeClipActivity.onBackClick(target as RoomThemeClipActivity, v)
            10 -> SailSolvePrateDialog.onDismissClick(target as SailSolvePrateDialog, v)
            else -> FamilyRecentContactsFragment.onSearchClick(target as FamilyRecentContactsFragment, v)
        }
    }
}
