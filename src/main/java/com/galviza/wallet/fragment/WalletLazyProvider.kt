/*
 * Function object whose invoke returns one value selected by the kind set at construction: a
 * channel list, recharge lottery data from arguments, the payment DAO, bindings, a tab adapter or
 * a scroller. Kind 4 instead changes the stored conversation sort order, dismisses the dialog and
 * returns Unit. Kinds 5, 9 and 10 inflate layouts directly, and only kind 10 checks for required
 * children. Any kind outside 0–10 builds the scroller. Each call reruns its branch, and source
 * must have the type its kind casts to.
 */
package com.galviza.wallet.fragment

import android.os.Build
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.Room
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.dialog.SailThanksDialog
import com.melnorix.user.ui.ActionDispatcher
import com.galviza.audiolive.common.activity.BaseTitleActivity
import com.galviza.audiolive.common.activity.TabWebViewActivity
import com.galviza.audiolive.common.adapter.TabAdapter
import com.galviza.audiolive.common.databinding.EffectsHeaderViewBinding
import com.galviza.audiolive.common.utils.UserSpConfig
import com.galviza.audiolive.common.widget.EffectsFamilyHeaderView
import com.galviza.func.family.databinding.FragmentDialogBottomDataPickerBinding
import com.galviza.func.family.datapicker.BottomSheetDataPickerDialog
import com.galviza.func.lantaren.databinding.LayoutRoomGuideMicBinding
import lantaren.guide.RoomGuideHelper
import com.galviza.message.dialog.ConversationSizerDialogFragment
import com.galviza.message.dialog.SizerOrderEnum
import com.galviza.ui_component.horizontalRecyclerView.SwipeHorizontalScrollView
import com.galviza.wallet.data.RechargeLotteryInfo
import com.galviza.wallet.db.PayDatabase
import com.galviza.wallet.fragment.coinseller.CoinSellerFragment
import com.galviza.wallet.viewmodel.PayViewModel
import app.util2.SpKv
import top.leefeng.datepicker.DatePickerView

class WalletLazyProvider(
    val source: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> RechargeChannelListDialogFragment.buildChannelList(source as RechargeChannelListDialogFragment)
            1 -> {
                val arguments = (source as SurpriseRechargeWheelDialog).arguments
                // From API 33 the lottery data is read through the typed helper; older versions
                // use the untyped getParcelable on key "data". Either path gives null when the
                // dialog has no arguments.
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments?.let { androidx.core.text.util.Api33Calls.getRechargeLotteryInfo(it) as RechargeLotteryInfo? }
                } else {
                    arguments?.getParcelable<RechargeLotteryInfo>("data")
                }
            }
            2 -> CoinSellerFragment.createBinding(source as CoinSellerFragment)
            3 -> {
                val context = (source as PayViewModel).app
                // Double-checked creation of the shared database instance.
                val database = PayDatabase.INSTANCE ?: synchronized(PayDatabase) {
                    PayDatabase.INSTANCE ?: Room.databaseBuilder(
                        context.applicationContext,
                        PayDatabase::class.java,
                        "google-order-db"
                    ).fallbackToDestructiveMigration().build().also { PayDatabase.INSTANCE = it }
                }
                database.getPayDao()
            }
            4 -> {
                val fragment = source as ConversationSizerDialogFragment
                val order = SizerOrderEnum.ORDER_BY_OTHER_REPLY
                // Same flow as DeferredResultProvider kind 7 with the other-reply order: write and
                // refresh only on a real change, always report, then dismiss with any exception
                // swallowed.
                if (UserSpConfig.orderByConversation != order.value) {
                    SpKv.getInstance("user_info_sp").put(order.value, "SP_USER_ORDER_BY_CONVERSATION", false)
                    fragment.notifySortChanged()
                    fragment.refreshTabStyles()
                }
                fragment.reportFilterClick("waitfor_others_replay")
                runCatching { fragment.dismissAllowingStateLoss() }
                Unit
            }
            5 -> {
                // The elvis throws if inflation returns null; the root must be a ConstraintLayout
                // for the binding cast.
                val view = LayoutInflater.from((source as RoomGuideHelper).context)
                    .inflate(R.layout.layout_room_guide_mic, null, false)
                    ?: throw NullPointerException("rootView")
                LayoutRoomGuideMicBinding(view as ConstraintLayout)
            }
            6 -> BaseTitleActivity.inflateBinding(source as BaseTitleActivity)
            7 -> TabAdapter((source as TabWebViewActivity).tabs, ActionDispatcher(source, 5))
            8 -> SailThanksDialog.inflateBinding(source as SailThanksDialog)
            9 -> EffectsHeaderViewBinding.inflate(LayoutInflater.from((source as EffectsFamilyHeaderView).context))
                .also {
                    // Lets the header's children draw outside the root layout's bounds.
                    it.rootLayout.clipChildren = false
                }
            10 -> {
                // Same presence checks as the family-level picker: picker, cancel, save in that
                // order, with missingId naming the first absent one. Here the root must be a
                // ConstraintLayout.
                val view = (source as BottomSheetDataPickerDialog).layoutInflater
                    .inflate(R.layout.fragment_dialog_bottom_data_picker, null, false)
                // Tracks the id to report if a required child view is missing.
                var missingId = R.id.data_picker
                val picker = ViewBindings.findChildViewById<DatePickerView>(view, R.id.data_picker)
                if (picker != null) {
                    missingId = R.id.tv_cancel
                    val cancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
                    if (cancel != null) {
                        missingId = R.id.tv_save
                        val save = ViewBindings.findChildViewById<TextView>(view, R.id.tv_save)
                        if (save != null) {
                            return FragmentDialogBottomDataPickerBinding(view as ConstraintLayout, picker, cancel, save)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> SwipeHorizontalScrollView.createScroller(source as SwipeHorizontalScrollView)
        }
    }

}
