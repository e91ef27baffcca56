/*
 * Renders the coin product list as two row layouts: new-package rows and gift rows, chosen per
 * item by isNewPackage(). getItemViewType returns 0 or 1, and onCreateViewHolder turns that code
 * into the matching binding and holder. Both holders attach their click listener once, when
 * created, and look up the current item only when a click happens. Gift rows reset their badge
 * views on every bind and then choose one of three states: a send tip, a discount badge with a
 * split count, or a plain count. The send tip wins over the discount.
 */
package com.galviza.wallet.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.api.CoinListResponse
import com.galviza.wallet.databinding.ItemGiftBinding
import com.galviza.wallet.databinding.ItemNewPackageBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CoinListAdapter (
    private val onClick: (CoinListResponse) -> Unit
): SimpleAdapter<CoinListResponse>(diffCallback) {

    companion object {
        /**
         * Rows are matched by productId. A row is only redrawn when == reports a content change
         * for the same productId.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<CoinListResponse>() {
            override fun areItemsTheSame(oldItem: CoinListResponse, newItem: CoinListResponse): Boolean {
                return oldItem.productId == newItem.productId
            }

            override fun areContentsTheSame(oldItem: CoinListResponse, newItem: CoinListResponse): Boolean {
                return oldItem == newItem
            }
        }
    }

    // 这里需要使用唯一id
    override fun getItemId(position: Int): Long {
        // The stable id is the productId's hashCode widened to Long, so it follows the same
        // identity that areItemsTheSame uses.
        return getItem(position).productId.hashCode().toLong()
    }

    // 多type列表需要区分item布局
    // 0: new package, 1: gift
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isNewPackage()) 0 else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleAdapter.BaseViewHolder<CoinListResponse> {
        // Any view type other than 0 falls through to the gift layout.
        if (viewType == 0) {
            val binding = ItemNewPackageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NewPackageViewHolder(binding, onClick)
        }
        val binding = ItemGiftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onClick)
    }

    inner class ViewHolder(
        val binding: ItemGiftBinding,
        onClick: (CoinListResponse) -> Unit,
    ) : SimpleAdapter.BaseViewHolder<CoinListResponse>(binding.root) {

        init {
            itemView.setOnClickListener {
                // The position is read at click time, not at creation, because the holder is
                // reused for other items. NO_POSITION, which occurs while a removal or update is
                // pending, is ignored so getItem is never called with -1.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick(getItem(position))
                }
            }
        }
        override fun bind(item: CoinListResponse?, payloads: MutableList<Any>?) {
            item ?: return
            binding.apply {
                price.text = item.getPriceText()

                // Every view that a discount or send state can change is reset first. Recycled
                // holders would otherwise keep a badge or background from the previous row.
                val discount = item.discount
                val hasDiscount = discount > 0.0
                first.visibility = View.GONE
                price.setBackgroundResource(R.drawable.bg_gift_price)
                off.visibility = View.GONE
                send.visibility = View.GONE
                count.text = item.amount.toString()

                // A null sendAmount counts as 0. Any positive sendAmount shows only the send tip
                // and skips the discount branch entirely.
                if ((item.sendAmount ?: 0L) > 0L) {
                    send.visibility = View.VISIBLE
                    send.text = send.resources.getString(R.string.wallet_coin_send_tip, item.sendAmount.toString())
                } else {
                    // 需要展示打折的
                    if (hasDiscount) {
                        off.visibility = View.VISIBLE
                        // Only activity value 6 selects the on-sale drawables and shows first. Any
                        // other value with a discount uses the off drawables.
                        if (item.activity == 6) {
                            off.setBackgroundResource(R.drawable.bg_gift_on_sale)
                            price.setBackgroundResource(R.drawable.bg_gift_on_sale_price)
                            first.visibility = View.VISIBLE
                        } else {
                            off.setBackgroundResource(R.drawable.bg_gift_off)
                            price.setBackgroundResource(R.drawable.bg_gift_off_price)
                        }
                        // The percent text is only set when amount is positive, which also keeps
                        // the division below away from zero.
                        val showPercent = (item.amount ?: 0) > 0
                        if (showPercent) {
                            val percent = item.discount / (item.amount ?: 0)
                            // DecimalFormat's % pattern multiplies by 100. For example, discount
                            // 50.0 and amount 500 give 0.1, which is formatted as "+10%".
                            // Locale.US fixes the digit and percent symbols.
                            off.text = DecimalFormat("+######%", DecimalFormatSymbols.getInstance(Locale.US)).format(percent)
                        }
                        count.run {
                            // This builds two lines, such as "500\n+50", with only the second line
                            // colored gold. The toInt() call truncates the discount, so 50.9 is
                            // shown as "+50".
                            val builder = SpannableStringBuilder()
                            builder.append("${item.amount}")
                            builder.append("\n")
                            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.gold))
                            // s marks the span start just after the newline, so the gold span
                            // covers exactly the appended "+discount" text.
                            val s = builder.length
                            builder.append("+${item.discount.toInt()}")
                            builder.setSpan(colorSpan, s, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            text = SpannedString(builder)
                        }
                    }
                }
            }
        }
    }

    inner class NewPackageViewHolder(
        val binding: ItemNewPackageBinding,
        onClick: (CoinListResponse) -> Unit
    ): SimpleAdapter.BaseViewHolder<CoinListResponse>(binding.root) {
        init {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick(getItem(position))
                }
            }
        }

        override fun bind(item: CoinListResponse?, payloads: MutableList<Any>?) {

            // New-package rows only show the price and keep off hidden. They have no discount or
            // send states.
            item ?: return
            binding.apply {
                price.text = item.getPriceText()
                off.visibility = View.GONE
            }
        }
    }

}
