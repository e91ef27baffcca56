package com.galviza.wallet.act

import util.sp
import util.put
import app.util2.SpKv
import router.RouteNavigator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.OverScroller
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.user.UserInfoService
import family.model.FamilyCreateStateEvent
import app.util2.RxBus
import svga2.SvgaVideoItem

/**
 * Function0 that runs one of several bodies, selected by [kind], against [target].
 */
class DispatchingFunction0(val target: Any?, val kind: Int) : Function0<Any?> {
    /**
     * target must be of the type its kind expects, or the cast throws ClassCastException; kinds
     * outside 0–18 fall to the last branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // no caller creates case 0 (callers pass 8 and 17)
            0 -> throw IllegalStateException("no caller creates case 0")

            // no caller creates case 1 (callers pass 8 and 17)
            1 -> throw IllegalStateException("no caller creates case 1")

            2 -> {
                val target = target as com.galviza.wallet.fragment.AristocracyFragment
                // requireActivity throws if the fragment is not attached.
                com.galviza.wallet.viewmodel.AristocracyViewModel.Factory(target.requireActivity().application)
            }

            3 -> {
                val target = target as com.galviza.wallet.fragment.AristocracyHeaderFragment
                // Inflated with no parent, so the root's layout_ attributes are not applied until
                // it is added to one.
                com.galviza.wallet.databinding.LayoutAristocracyHeaderBinding.bind(
                    target.layoutInflater.inflate(R.layout.layout_aristocracy_header, null, false)
                )
            }

            4 -> {
                val target = target as com.galviza.wallet.fragment.CoinListDialogFragment
                // Null when the fragment has no arguments or no title.
                target.arguments?.getString("title")
            }

            // no caller creates case 5 (callers pass 8 and 17)
            5 -> throw IllegalStateException("no caller creates case 5")

            // no caller creates case 6 (callers pass 8 and 17)
            6 -> throw IllegalStateException("no caller creates case 6")

            // no caller creates case 7 (callers pass 8 and 17)
            7 -> throw IllegalStateException("no caller creates case 7")

            8 -> {
                val target = target as com.galviza.wallet.fragment.PayChannelCountrySelectDialogFragment
                target.countryViewModel.getChannelCountryList()
                Unit
            }

            9 -> {
                val target = target as com.galviza.wallet.fragment.RechargeBackDialogFragment
                // Missing arguments and a missing key both give 0.
                target.arguments?.getLong("param_exp", 0L) ?: 0L
            }

            // no caller creates case 10 (callers pass 8 and 17)
            10 -> throw IllegalStateException("no caller creates case 10")

            // no caller creates case 11 (callers pass 8 and 17)
            11 -> throw IllegalStateException("no caller creates case 11")

            12 -> {
                val target = target as com.galviza.message.dialog.ConversationSizerDialogFragment
                com.galviza.message.databinding.DialogConversationSizerBinding.bind(
                    target.layoutInflater.inflate(R.layout.dialog_conversation_sizer, null, false)
                )
            }

            // no caller creates case 13 (callers pass 8 and 17)
            13 -> throw IllegalStateException("no caller creates case 13")

            // no caller creates case 14 (callers pass 8 and 17)
            14 -> throw IllegalStateException("no caller creates case 14")

            15 -> com.galviza.func.backpack.databinding.ItemEquipmentBinding.bind(
                (target as com.galviza.func.backpack.list.adapter.viewholder.EquipmentViewHolder).itemView
            )

            // no caller creates case 16 (callers pass 8 and 17)
            16 -> throw IllegalStateException("no caller creates case 16")

            17 -> {
                val target = target as com.galviza.func.family.datapicker.BottomSheetFamilyLevelDialog

                // The event is posted before dismissing, so the selection is still sent as the
                // dialog closes.
                RxBus.Holder.instance.post(
                    FamilyCreateStateEvent().apply {
                        selectedFamilyType = target.type
                        selectedFamilyTag = target.label
                    }
                )
                // Allowing state loss avoids an exception when the host's state is already saved.
                target.dismissAllowingStateLoss()
            }

            18 -> {
                // Here target is used as a Context, not as a view or fragment.
                val context = target as Context
                OverScroller(context)
            }

            else -> {
                val target = target as com.galviza.ui_component.paging3.ui.PostsLoadStateWithEndAdapter
                target.adapter.retry()
            }
        }
    }
}
