/*
 * Lets one Function0 class stand in for many small lambdas. Each instance holds a receiver and an
 * integer selector. invoke casts the receiver to the type that selector expects and runs the
 * matching body. Most bodies build a view binding or a view model factory, or read a fragment
 * argument. A few act instead: they navigate, post an event, start a load or retry a load. The
 * kind must match the target's runtime type, or the cast throws ClassCastException, and any kind
 * above 18 or below 0 falls to the paging-adapter branch.
 */
package com.galviza.wallet.act

import util.sp
import util.put
import app.util2.SpKv
import router.RouteNavigator
import android.content.Context
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.widget.OverScroller
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.user.UserInfoService
import family.model.FamilyCreateStateEvent
import app.util2.RxBus
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Function0 that runs one of several bodies, selected by [kind], against [target].
 */
class DispatchingFunction0(val target: Any?, val kind: Int) : Function0<Any?> {
    /**
     * Returns the body's value, such as a binding, factory, argument or scroller, or Unit for
     * cases that only act.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> com.galviza.wallet.act.FirstRechargeActivity.inflateBinding(
                target as com.galviza.wallet.act.FirstRechargeActivity
            )

            1 -> com.galviza.wallet.act.WalletActivity.readLabelB(
                target as com.galviza.wallet.act.WalletActivity
            )

            2 -> {
                val target = target as com.galviza.wallet.fragment.AristocracyFragment
                // Builds the factory from the host activity's application, so requireActivity
                // throws if the fragment is not attached when this runs.
                com.galviza.wallet.viewmodel.AristocracyViewModel.Factory(target.requireActivity().application)
            }

            3 -> {
                val target = target as com.galviza.wallet.fragment.AristocracyHeaderFragment
                // Inflates with a null parent and attachToRoot false, so the root gets no layout
                // params until it is added somewhere.
                com.galviza.wallet.databinding.LayoutAristocracyHeaderBinding.bind(
                    target.layoutInflater.inflate(R.layout.layout_aristocracy_header, null, false)
                )
            }

            4 -> {
                val target = target as com.galviza.wallet.fragment.CoinListDialogFragment
                // Yields null when the fragment has no arguments or no "title" entry.
                target.arguments?.getString("title")
            }

            5 -> com.galviza.wallet.fragment.CoinsProductListFragment.createBinding(
                target as com.galviza.wallet.fragment.CoinsProductListFragment
            )

            6 -> com.galviza.wallet.fragment.FirstRechargeFragment.readChangeChannelEnable(
                target as com.galviza.wallet.fragment.FirstRechargeFragment
            )

            7 -> com.galviza.wallet.fragment.GameCoinsFragment.inflateBinding(
                target as com.galviza.wallet.fragment.GameCoinsFragment
            )

            8 -> {
                val target = target as com.galviza.wallet.fragment.PayChannelCountrySelectDialogFragment
                target.countryViewModel.getChannelCountryList()
                Unit
            }

            9 -> {
                val target = target as com.galviza.wallet.fragment.RechargeBackDialogFragment
                // Falls back to 0 both when arguments are null and when "param_exp" is missing.
                target.arguments?.getLong("param_exp", 0L) ?: 0L
            }

            10 -> com.galviza.wallet.fragment.RechargeChannelListDialogFragment.lazyInit(
                target as com.galviza.wallet.fragment.RechargeChannelListDialogFragment
            )

            11 -> com.tencent.qcloud.tuikit.tuichat.ui.adapter.IMReplyDeepViewHolder.createBinding(
                target as com.tencent.qcloud.tuikit.tuichat.ui.adapter.IMReplyDeepViewHolder
            )

            12 -> {
                val target = target as com.galviza.message.dialog.ConversationSizerDialogFragment
                com.galviza.message.databinding.DialogConversationSizerBinding.bind(
                    target.layoutInflater.inflate(R.layout.dialog_conversation_sizer, null, false)
                )
            }

            13 -> {
                val holder = target as com.galviza.message.viewholder.FamilyViewHolder
                val userInfo = UserInfoService.getUserInfo()
                // With no logged-in user the id becomes empty, so the preferences name is just
                // "USER_INFO_SP".
                val userId = userInfo?.userId?.toString() ?: ""
                // The red-dot flag is set and the badge hidden only on the first tap, while the
                // flag is still false; later taps skip this block and only navigate.
                if (!SpKv.getInstance("${userId}USER_INFO_SP").sp.getBoolean(
                        "family_center_red_dot",
                        false
                    )
                ) {
                    SpKv.getInstance("${UserInfoService.getUserInfo()?.userId?.toString() ?: ""}USER_INFO_SP").put("family_center_red_dot", true, false)
                    holder.binding.unreadBadge.visibility = View.GONE
                }
                // Opens the generic empty activity and has it host the join-family fragment
                // without a status bar, with "message" as the referring source.
                RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/family/JoinFamilyAllFragment").withString("statusBar", "false").withBundle("childBundle", bundleOf("refer" to "message"))
                    .navigation()
                Unit
            }

            // no caller creates case 14 (callers pass 8 and 17)
            14 -> throw IllegalStateException("no caller creates case 14")

            // Binds to the holder's existing item view instead of inflating a new layout.
            15 -> com.galviza.func.backpack.databinding.ItemEquipmentBinding.bind(
                (target as com.galviza.func.backpack.list.adapter.viewholder.EquipmentViewHolder).itemView
            )

            16 -> {
                val target = target as com.galviza.audiolive.common.widget.EffectsChatHeaderView
                com.galviza.audiolive.common.databinding.EffectsChatHeaderViewBinding.inflate(
                    LayoutInflater.from(target.context), null, false
                ).apply {
                    // Lets the header's children draw outside its bounds.
                    root.clipChildren = false
                }
            }

            17 -> {
                val target = target as com.galviza.func.family.datapicker.BottomSheetFamilyLevelDialog

                // Posts the picked type and label before dismissing, so subscribers get the
                // selection even though the dialog then closes.
                RxBus.Holder.instance.post(
                    FamilyCreateStateEvent().apply {
                        selectedFamilyType = target.type
                        selectedFamilyTag = target.label
                    }
                )
                // dismissAllowingStateLoss does not throw if the host has already saved its state.
                target.dismissAllowingStateLoss()
            }

            18 -> {
                val context = target as Context
                OverScroller(context)
            }

            else -> {
                val target = target as com.galviza.ui_component.paging3.ui.PostsLoadStateWithEndAdapter
                // Retries the last failed load of the wrapped paging adapter.
                target.adapter.retry()
            }
        }
    }
}
