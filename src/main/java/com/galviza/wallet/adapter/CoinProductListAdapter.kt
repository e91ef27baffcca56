/*
 * Shows coin recharge products in a RecyclerView with two row layouts: a first-recharge banner and
 * a standard coin package row. getItemViewType picks the layout for each item from
 * isFirstRecharge, onCreateViewHolder inflates the matching binding and holder, and the holder's
 * bind fills the row. Both holders send taps to the itemClickListener passed into the adapter.
 * Standard rows also accept a "select" payload that restyles only the selection state without
 * rebinding the rest.
 */
package com.galviza.wallet.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.setTextOrHide
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.loadImage
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.data.CoinProductData
import com.galviza.wallet.databinding.ItemWalletCoinFirstRechargeBinding
import com.galviza.wallet.databinding.LayoutItemWalletCoinsV2Binding
import touch.clicks.RiskyClickDetector

class CoinProductListAdapter(
    private val itemClickListener: (CoinProductData) -> Unit
) : SimpleAdapter<CoinProductData>(CoinProductData.diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<CoinProductData> {
        // 99 must match the value getItemViewType returns for first-recharge items; any other
        // type, including the fallback from super, gets the standard row.
        return if (viewType == 99) {
            val binding = ItemWalletCoinFirstRechargeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            FirstRechargeViewHolder(binding, itemClickListener)
        } else {
            val binding = LayoutItemWalletCoinsV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CoinProductViewHolder(binding, itemClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // If the lookup or cast throws, the super type is used instead of 99, so the item is shown
        // in the standard layout.
        try {
            return if ((getItem(position) as CoinProductData).isFirstRecharge()) {
                99
            } else {
                0
            }
        }catch (e:Exception){
            return super.getItemViewType(position)
        }
    }

    class FirstRechargeViewHolder(
        private val binding: ItemWalletCoinFirstRechargeBinding,
        val itemClickListener: (CoinProductData) -> Unit,
    ) : SimpleAdapter.BaseViewHolder<CoinProductData>(binding.root) {

        override fun bind(item: CoinProductData?, payload: MutableList<Any>?) {

            // The click listener is set again on every bind so that it captures the current item
            // when a recycled holder is rebound.
            item ?: return
            Log.d("WalletCoin", "bind FirstRechargeViewHolder")
            binding.apply {
                val firstSvga:SvgaView = ivBack
                val secondSvga:SvgaView = ivLabel
                firstSvga.loadUrl(item.firstRechargeBgUrl, null)

                // The label view is hidden when its URL is null or blank, so a reused holder does
                // not keep the label from the previous item.
                if (item.firstRechargeLabelUrl.isNullOrBlank().not()) {
                    secondSvga.visibility = View.VISIBLE
                    secondSvga.loadUrl(item.firstRechargeLabelUrl, null)
                } else {
                    secondSvga.visibility = View.GONE
                }
                root.setOnClickListener {
                    itemClickListener(item)
                }
            }
        }

        override fun onViewAttachedToWindow() {
            // The show event is sent on every call, with no guard against reporting the same item
            // more than once.
            ReportBuilder()
                .eventName("pay_firstpackage_show")
                .send(true)
        }
    }

    class CoinProductViewHolder(
        private val binding: LayoutItemWalletCoinsV2Binding,
        val itemClickListener: (CoinProductData) -> Unit,
    ) : SimpleAdapter.BaseViewHolder<CoinProductData>(binding.root) {
        override fun bind(item: CoinProductData?, payload: MutableList<Any>?) {
            item ?: return
            // A non-empty payload means a partial update. Only "select" is handled, so any other
            // payload leaves the row as it was.
            if (payload?.isNotEmpty() == true) {
                if (payload.contains("select")) {
                    updateSelectionStyle(item.isSelected)
                }
            } else {
                if (item.discountDesc.isNullOrBlank().not()) {
                    binding.tvDiscount.visibility = View.VISIBLE
                    binding.bgDiscounts.visibility = View.VISIBLE
                    binding.tvDiscount.text = item.discountDesc
                    binding.bgDiscounts.loadImage(item.titleLogoUrl, R.drawable.bg_coins_item_discounts_default, R.drawable.bg_coins_item_discounts_default)
                } else {
                    binding.tvDiscount.visibility = View.GONE
                    binding.bgDiscounts.visibility = View.GONE
                }
                binding.apply {
                    tvCoinNumber.text = item.rechargeCoinNum.toString()

                    // split the price into the currency prefix and the amount starting at the first digit
                    val price: String = item.priceString.orEmpty()
                    // For "US$4.99", index is 3, currency is "US$" and amount is "4.99". For
                    // "4.99", index is 0 and currency is empty, so the else branch puts the whole
                    // string in tvCurrency. With no digit, index is -1 and currency is null, which
                    // leads to the same result.
                    val index: Int = price.indexOfFirst { it.isDigit() }
                    val currency: String? = if (index >= 0) price.take(index) else null

                    if (!currency.isNullOrEmpty()) {
                        tvCurrency.text = currency
                        var amount = ""
                        try {
                            // Keeping length - index characters from the end is the same as taking
                            // the substring from index, so "US$4.99" gives 7 - 3 = 4 characters.
                            amount = price.takeLast(price.length - index)
                        } catch (e: Exception) {
                        }
                        tvPrice.text = amount
                    } else {
                        tvCurrency.text = price
                        tvPrice.text = ""
                    }
                    // A bonus of "500" is shown as "+500". A null or empty bonus passes null to
                    // setTextOrHide.
                    tvExtraCoins.setTextOrHide(if (!item.bonusView.isNullOrEmpty()) "+" + item.bonusView else null)

                    updateSelectionStyle(item.isSelected)

                    root.setOnClickListener {
                        itemClickListener(item)
                    }
                    root.setOnTouchListener(RiskyClickDetector("Wallet", null))
                }
            }
        }

        /**
         * This is called from both the full bind and the "select" payload path. It always sets
         * both backgrounds and both text colours, so a recycled row never keeps the previous
         * item's selection style.
         */
        fun updateSelectionStyle(isSelect: Boolean) {
            binding.llPrice.setBackgroundResource(if (isSelect) R.drawable.bg_wallet_coins_item_price_selected else R.drawable.bg_wallet_coins_item_price_normal)
            binding.itemTopViews.setBackgroundResource(if (isSelect) R.drawable.bg_wallet_coins_item_top_selected else R.drawable.bg_wallet_coins_item_top_normal)
            binding.tvPrice.setTextColor(if (isSelect) Color.WHITE else Color.parseColor("#445287"))
            binding.tvCurrency.setTextColor(if (isSelect) Color.WHITE else Color.parseColor("#445287"))
        }

    }

}
