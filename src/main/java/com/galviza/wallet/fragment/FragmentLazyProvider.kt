/*
 * Function object that yields one value per invoke, picked by the kind given at construction: a
 * refer string, adapters, bindings, models or a paging retry. Most kinds delegate to a static
 * helper on the source's class. Kinds 8 and 14 build a view binding after verifying the required
 * child views, and any kind outside 0–14 retries the paging adapter and returns Unit. Results are
 * not cached, and a source whose type doesn't match its kind's cast throws ClassCastException.
 */
package com.galviza.wallet.fragment

import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.dialog.SailPickDialog
import com.drarerix.ngame.sail.dialog.SailStealDialog
import com.tencent.qcloud.tuikit.tuichat.ui.adapter.IMDiamondRuleViewHolder
import com.galviza.func.backpack.databinding.ItemEquipmentTitleBinding
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentTitleViewHolder
import com.galviza.func.family.databinding.FragmentDialogFamilyLevelBinding
import com.galviza.func.family.datapicker.BottomSheetFamilyLevelDialog
import com.galviza.func.gonghui.ui.activity.GuildMainActivity
import com.galviza.func.lantaren.ui.room.fragment.RoomFragmentActionHandler
import com.galviza.ui_component.databinding.ProgressButtonBinding
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter
import com.galviza.ui_component.widget.ProgressButton
import com.galviza.wallet.adapter.ChannelCountryListAdapter
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import top.leefeng.datepicker.SimplePickerView

class FragmentLazyProvider(
    val source: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // getString returns "dialog" when the key is absent, and the elvis covers missing
            // arguments, so the result is never null.
            0 -> (source as CoinListDialogFragment).arguments?.getString("refer", "dialog")
                ?: "dialog"
            1 -> CoinsFragmentV2.buildAdapter(source as CoinsFragmentV2)
            2 -> CoinsProductListFragment.createCoinListAdapter(source as CoinsProductListFragment)
            3 -> DialogPopFragment.getRoomIdOf(source as DialogPopFragment)
            4 -> FirstRechargeFragment.readPageRefer(source as FirstRechargeFragment)
            5 -> ChannelCountryListAdapter(
                RoomFragmentActionHandler(source as PayChannelCountrySelectDialogFragment, 25)
            )
            6 -> PayChannelDialogFragment.createListAdapter(source as PayChannelDialogFragment)
            7 -> RedDiamondsFragment.createBinding(source as RedDiamondsFragment)
            8 -> {
                // The ProgressButton itself is the binding root, and its bar and text are looked
                // up inside it. missingId names whichever lookup fails first, for example the text
                // id when the bar exists but the text doesn't.
                val button = source as ProgressButton
                // Tracks the id to report if a required child view is missing.
                var missingId = R.id.progress
                val bar = ViewBindings.findChildViewById<ProgressBar>(button, R.id.progress)
                if (bar != null) {
                    missingId = com.appsflyer.R.id.text
                    val text = ViewBindings.findChildViewById<TextView>(button, com.appsflyer.R.id.text)
                    if (text != null) {
                        return ProgressButtonBinding(button, bar, text)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + button.resources.getResourceName(missingId)
                )
            }
            9 -> IMDiamondRuleViewHolder.bindingOf(source as IMDiamondRuleViewHolder)
            10 -> GuildMainActivity.inflateBinding(source as GuildMainActivity)
            11 -> SailPickDialog.createModel(source as SailPickDialog)
            12 -> SailStealDialog.readModel(source as SailStealDialog)
            13 -> ItemEquipmentTitleBinding.bind((source as EquipmentTitleViewHolder).itemView)
            14 -> {
                // Inflated with no parent. The children are checked in the order picker, cancel,
                // save, and the root must be a FrameLayout for the binding cast.
                val view = (source as BottomSheetFamilyLevelDialog).layoutInflater
                    .inflate(R.layout.fragment_dialog_family_level, null, false)
                // Tracks the id to report if a required child view is missing.
                var missingId = R.id.data_picker
                val picker = ViewBindings.findChildViewById<SimplePickerView>(view, R.id.data_picker)
                if (picker != null) {
                    missingId = R.id.tv_cancel
                    val cancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
                    if (cancel != null) {
                        missingId = R.id.tv_save
                        val save = ViewBindings.findChildViewById<TextView>(view, R.id.tv_save)
                        if (save != null) {
                            return FragmentDialogFamilyLevelBinding(view as FrameLayout, picker, cancel, save)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                (source as PostsLoadStateAdapter).adapter.retry()
                // Returning Unit gives invoke a non-null result after the retry is triggered.
                Unit
            }
        }

    }


}
