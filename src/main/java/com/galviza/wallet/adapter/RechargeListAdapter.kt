/*
 * Shows recharge offers as rows, each with a struck-through actual value, a recharge price, a
 * reward line with an inline coin image and amount, and a wrapping grid of rewards. Every bind
 * gives the row's nested list a new FlexboxLayoutManager and a new RechargeListItemAdapter filled
 * from the offer's rewardList, so the reward grid is rebuilt each time a row is bound. A tap on a
 * row goes to onClick with the offer bound to that row. DIFF_CALLBACK matches offers by productId
 * and compares contents with equals.
 */
package com.galviza.wallet.adapter

import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.text.strikeThrough
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.soldaren.melnorix.R
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.data.RechargeBackInfo
import com.galviza.wallet.databinding.ItemRechargeBackBinding
import app.util2.dpToPx

class RechargeListAdapter(
    val onClick: (RechargeBackInfo?) -> Unit
) : SimpleAdapter<RechargeBackInfo>(DIFF_CALLBACK) {

    /**
     * Row icons are chosen by position modulo the size of this list, so they repeat in turn:
     * position 4 gives 4 % 3 = 1, the second icon.
     */
    val iconResIds = arrayListOf(
        R.drawable.recharge_s_icon_1,
        R.drawable.recharge_s_icon_2,
        R.drawable.recharge_s_icon_3,
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleAdapter.BaseViewHolder<RechargeBackInfo> {
        return ViewHolder(
            ItemRechargeBackBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick
        )
    }

    /**
     * It is an inner class so bind can read the adapter's itemCount and iconResIds.
     */
    inner class ViewHolder(val binding: ItemRechargeBackBinding, onClick: (RechargeBackInfo?) -> Unit) :
        SimpleAdapter.BaseViewHolder<RechargeBackInfo>(binding.root) {

        init {
            // item is read at tap time, so the click reports the offer bound most recently, or
            // null if nothing has been bound yet.
            itemView.setOnClickListener {
                onClick(item)
            }
        }

        override fun bind(item: RechargeBackInfo?, payloads: MutableList<Any>?) {

            item ?: return
            binding.run {
                // Rewards flow left to right, wrap onto new lines and are centred on both axes, so
                // a short last line sits in the middle.
                list.layoutManager = FlexboxLayoutManager(list.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.CENTER
                    alignItems = AlignItems.CENTER
                }
                RechargeListItemAdapter(null).also {
                    it.submitList(item.rewardList)
                    list.adapter = it
                }

                list.post {
                    list.updateLayoutParams { }
                }
                price.text = buildSpannedString {
                    // The first dollar sign is literal and the template supplies the value, so an
                    // actualValue of 10 shows as a struck-through "$10".
                    strikeThrough { append("$${item.actualValue}") }
                }
                price1.text = "$${item.rechargeValue}"
                tv1.text = tv1.resources.getString(R.string.get_extra_x_worth_of_rewards, "$" + item.actualValue)
                tv2.text = buildSpannedString {
                    append(tv2.resources.getString(R.string.sign_in_to_receive_x))
                    append(" ")
                    val coin = tv2.resources.getDrawable(R.drawable.ic_coin_20).apply {
                        setBounds(0, 0, 26.dpToPx(), 26.dpToPx())
                    }
                    // The ImageSpan draws the 26dp square coin in place of the placeholder text
                    // "image", aligned to the bottom of the line; with an amount of 500 the line
                    // ends with the coin followed by " +500".
                    inSpans(ImageSpan(coin, ImageSpan.ALIGN_BOTTOM)) {
                        append("image")
                    }
                    append(" ")
                    append("+")
                    append(item.amount.toString())
                }
                // The last row hides its divider but keeps its space
                line.isInvisible = itemCount - 1 == bindingAdapterPosition
                icon.setImageResource(iconResIds[bindingAdapterPosition % iconResIds.size])
            }
        }
    }

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RechargeBackInfo>() {
            override fun areItemsTheSame(
                oldItem: RechargeBackInfo,
                newItem: RechargeBackInfo
            ): Boolean {
                // Offers with the same productId count as the same row; equals then decides
                // whether the row must be rebound.
                return oldItem.productId == newItem.productId
            }

            override fun areContentsTheSame(
                oldItem: RechargeBackInfo,
                newItem: RechargeBackInfo
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
