/*
 * Function object whose invoke produces one value, chosen by the kind fixed at construction and
 * read from or acted on through source. Most kinds delegate to a static helper on the source's
 * class. Kinds 4 and 10 inflate a layout and build its binding after checking the required
 * children. Kinds 7 and 9 perform a side effect and return Unit, and any kind above 10 or below 0
 * returns the measured width of the scroll view's first child, which is 0 before measure and fails
 * if there is no child. Nothing is cached, and a source whose type doesn't match its kind's cast
 * throws ClassCastException.
 */
package com.galviza.wallet.fragment

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.BottomMenuBinding
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.widget.MenuFragment
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.func.lantaren.databinding.LayoutRoomThemeItemBinding
import com.galviza.func.lantaren.ui.roomtheme.adapter.viewholder.RoomThemeViewHolder
import com.galviza.gift.adapter.HeadlineGiftRankListTopViewHolder
import com.galviza.message.dialog.ConversationSizerDialogFragment
import com.galviza.message.dialog.SizerOrderEnum
import com.galviza.ui_component.horizontalRecyclerView.SwipeHorizontalScrollView
import com.galviza.wallet.databinding.FragmentRechargeBackDialogBinding
import app.util2.SpKv
import app.util2.RxBus
import com.galviza.audiolive.common.utils.UserSpConfig
import event.TextMessageEvent

class DeferredResultProvider(
    val source: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> CoinsFragment.process(source as CoinsFragment)
            1 -> CoinsFragmentV2.buildPayAdapter(source as CoinsFragmentV2)
            2 -> DialogPopFragment.getOf(source as DialogPopFragment)
            3 -> GameCoinsFragment.createMyAdapter(source as GameCoinsFragment)
            4 -> {
                // Inflated with no parent and attachToRoot false, so the view is detached and gets
                // no layout params from a parent.
                val view = (source as RechargeBackDialogFragment).layoutInflater
                    .inflate(R.layout.fragment_recharge_back_dialog, null, false)
                // Tracks the id to report if a required child view is missing.
                var missingId = R.id.close
                // Each step sets missingId before its lookup, so the exception names the first
                // absent child: with close and iv present but ok missing, the message reports
                // R.id.ok. iv, svga_bg, tv_exp and view_bg are only checked for presence; the
                // binding receives just the root, close, ok and tv_exp_r.
                val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
                if (close != null) {
                    missingId = R.id.iv
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv) != null) {
                        missingId = R.id.ok
                        val ok = ViewBindings.findChildViewById<TextView>(view, R.id.ok)
                        if (ok != null) {
                            missingId = R.id.svga_bg
                            if (ViewBindings.findChildViewById<SvgaView>(view, R.id.svga_bg) != null) {
                                missingId = R.id.tv_exp
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_exp) != null) {
                                    missingId = R.id.tv_exp_r
                                    val expRight = ViewBindings.findChildViewById<TextView>(view, R.id.tv_exp_r)
                                    if (expRight != null) {
                                        missingId = R.id.view_bg
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.view_bg) != null) {
                                            // The inflated root must be a ConstraintLayout,
                                            // otherwise this cast throws.
                                            return FragmentRechargeBackDialogBinding(
                                                view as ConstraintLayout, close, ok, expRight
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            5 -> RechargeBackFragment.createRechargeBackModelFactory(source as RechargeBackFragment)
            6 -> throw IllegalStateException("no caller creates case 6") // no caller creates case 6 (callers pass 7 and 9)
            7 -> {
                val fragment = source as ConversationSizerDialogFragment
                val order = SizerOrderEnum.ORDER_BY_MM
                // The stored order is written and the tabs refreshed only when it differs from the
                // by-MM value; the filter click is reported either way.
                if (UserSpConfig.orderByConversation != order.value) {
                    SpKv.getInstance("user_info_sp").put(order.value, "SP_USER_ORDER_BY_CONVERSATION", false)
                    fragment.notifySortChanged()
                    fragment.refreshTabStyles()
                }
                fragment.reportFilterClick("order_bymm")
                // Any exception thrown while dismissing is swallowed, so the branch still returns
                // Unit.
                runCatching { fragment.dismissAllowingStateLoss() }
                Unit
            }
            8 -> LayoutRoomThemeItemBinding.bind((source as RoomThemeViewHolder).itemView)
            9 -> {
                val holder = source as HeadlineGiftRankListTopViewHolder
                val giftId = holder.giftId
                // With no gift id, nothing is posted or reported, and the branch still returns
                // Unit.
                if (giftId != null) {
                    RxBus.Holder.INSTANCE.post(TextMessageEvent(giftId))
                    ReportBuilder()
                        .eventName("room_gift_headline_click")
                        .itemId(holder.itemId)
                        .refer(holder.refer)
                        .label("rank_list")
                        .extra("occupied")
                        .sendOnlyShuShu()
                }
                Unit
            }
            10 -> {
                val view = (source as MenuFragment).layoutInflater
                    .inflate(R.layout.bottom_menu, null, false)
                // A missing title child fails at once with its resource name; the root must be a
                // LinearLayout for the binding cast.
                val title = ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(com.appsflyer.R.id.title)
                    )
                BottomMenuBinding(view as LinearLayout, title)
            }
            else -> (source as SwipeHorizontalScrollView).getChildAt(0).measuredWidth
        }

    }
}
