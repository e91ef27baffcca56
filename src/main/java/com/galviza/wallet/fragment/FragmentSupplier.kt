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

/**
 * Zero-argument supplier selected by kind, mostly backing lazy initialisers. Target is cast to the
 * type each kind expects.
 */
class FragmentSupplier(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // no caller creates case 0 (the only caller, mall ClickActionListener, passes 7)
            0 -> throw IllegalStateException("no caller creates case 0")
            // no caller creates case 1 (the only caller, mall ClickActionListener, passes 7)
            1 -> throw IllegalStateException("no caller creates case 1")
            // no caller creates case 2 (the only caller, mall ClickActionListener, passes 7)
            2 -> throw IllegalStateException("no caller creates case 2")
            // no caller creates case 3 (the only caller, mall ClickActionListener, passes 7)
            3 -> throw IllegalStateException("no caller creates case 3")
            4 -> {
                (target as SurpriseRechargeWheelDialog).arguments?.getString("refer")
            }
            // no caller creates case 5 (the only caller, mall ClickActionListener, passes 7)
            5 -> throw IllegalStateException("no caller creates case 5")
            6 -> {
                with(target as FamilyTask1ViewHolder) {
                    // Binds to the holder's existing itemView instead of inflating a new one.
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
                        // Sort and tab refresh run only after the new order is stored.
                        notifySortChanged()
                        refreshTabStyles()
                    }
                    reportFilterClick("order_bytime")
                    // runCatching swallows any failure while dismissing, so it never escapes the
                    // click.
                    runCatching {
                        dismissAllowingStateLoss()
                    }
                }
                Unit
            }
            // no caller creates case 8 (the only caller, mall ClickActionListener, passes 7)
            8 -> throw IllegalStateException("no caller creates case 8")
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
