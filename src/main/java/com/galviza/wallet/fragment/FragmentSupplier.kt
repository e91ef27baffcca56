/*
 * No-argument callback whose kind picks the target type and what it produces. Most kinds delegate
 * to a static initializer or reader on the target's class. Kind 4 reads the "refer" argument,
 * kinds 6 and 8 build view bindings, and kind 7 switches the conversation order to time order.
 * Each target is cast unchecked, so a kind must only be paired with its own type.
 */
package com.galviza.wallet.fragment

import android.view.LayoutInflater
import com.drarerix.ngame.sail.dialog.SailPrateDialog
import com.drarerix.ngame.sail.dialog.SailThanksDialog
import com.galviza.audiolive.common.utils.UserSpConfig
import com.galviza.func.family.databinding.ItemFamilyTask1Binding
import com.galviza.func.family.invite.FamilySearchContactsFragment
import com.galviza.func.family.task.adapter.viewholder.FamilyTask1ViewHolder
import com.galviza.func.lantaren.databinding.LayoutRoomGuideChatBinding
import com.galviza.message.dialog.ConversationSizerDialogFragment
import com.galviza.message.dialog.SizerOrderEnum
import com.galviza.wallet.fragment.coinseller.CoinSellerFragment
import lantaren.guide.RoomGuideHelper
import app.util2.SpKv

class FragmentSupplier(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                FirstRechargeFragment.lazyInit(target as FirstRechargeFragment)
            }
            1 -> {
                RechargeBackFragment.lazyInit(target as RechargeBackFragment)
            }
            2 -> {
                RechargeChannelListDialogFragment.lazyInit(target as RechargeChannelListDialogFragment)
            }
            3 -> {
                SelectPayCountryDialogFragment.lazyInit(target as SelectPayCountryDialogFragment)
            }
            4 -> {
                (target as SurpriseRechargeWheelDialog).arguments?.getString("refer")
            }
            5 -> {
                CoinSellerFragment.lazyInit(target as CoinSellerFragment)
            }
            6 -> {
                with(target as FamilyTask1ViewHolder) {
                    // Binds to the holder's existing item view rather than inflating a new one.
                    ItemFamilyTask1Binding.bind(itemView)
                }
            }
            7 -> {
                with(target as ConversationSizerDialogFragment) {
                    // Persist the new sort order only when it actually changes.
                    if (UserSpConfig.orderByConversation != SizerOrderEnum.ORDER_BY_TIME.value) {
                        val sp = SpKv.getInstance("user_info_sp")
                        sp.putInt(
                            SizerOrderEnum.ORDER_BY_TIME.value,
                            "SP_USER_ORDER_BY_CONVERSATION",
                            false
                        )
                        // After saving, listeners and tab styles are updated. When the order is
                        // already by time, both steps are skipped, but the filter click is still
                        // reported and the dialog still closes.
                        notifySortChanged()
                        refreshTabStyles()
                    }
                    reportFilterClick("order_bytime")
                    // Any exception from dismissing is caught and dropped, so this branch still
                    // returns Unit.
                    runCatching {
                        dismissAllowingStateLoss()
                    }
                }
                Unit
            }
            8 -> {
                with(target as RoomGuideHelper) {
                    // Inflates with no parent, taking the inflater from the helper's activity.
                    LayoutRoomGuideChatBinding.inflate(LayoutInflater.from(activity))
                }
            }
            9 -> {
                SailPrateDialog.lazyInit(target as SailPrateDialog)
            }
            10 -> {
                SailThanksDialog.readModel(target as SailThanksDialog)
            }
            else -> {
                FamilySearchContactsFragment.getFamilyIdArg(target as FamilySearchContactsFragment)
            }
        }
    }
}
