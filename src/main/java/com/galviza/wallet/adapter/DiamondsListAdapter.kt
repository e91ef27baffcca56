/*
 * Shows exchange offers in a RecyclerView with two row layouts: items whose isExchangeProduct flag
 * is set use the ItemExchangeBinding row with an extra "exchange all" section, and all others use
 * the grid row. The diff callback matches rows by purchaseId. When only the balance differs, it
 * sends a "balance" payload so a bound holder can rewrite productCount without a full rebind. Both
 * holders choose their drawables from exchangeType. A tap hands clickListener the item found in
 * currentList at the holder's current position when the tap happens.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.api.DiamondList
import com.galviza.wallet.databinding.ItemExchangeBinding
import com.galviza.wallet.databinding.ItemGridExchangeBinding

/**
 * exchangeType picks the icon pair in both holders: 1, 2 or 3 map to drawables, and any other
 * value leaves both icons as resource id 0. clickListener receives the tapped exchange.
 */
class DiamondsListAdapter(
    private val exchangeType: Int,
    private val clickListener: (item: DiamondList.DiamondExchange) -> Unit
): SimpleAdapter<DiamondList.DiamondExchange>(diffCallback) {
    companion object{
        /**
         * One callback object lives in the companion and is passed to the superclass for every
         * adapter instance, so it must not hold per-list state.
         */
        val diffCallback = object : DiffUtil.ItemCallback<DiamondList.DiamondExchange>(){
            override fun areContentsTheSame(
                oldItem: DiamondList.DiamondExchange,
                newItem: DiamondList.DiamondExchange
            ): Boolean {
                // Relies on the equality of DiamondExchange; any differing compared field leads to
                // a rebind or a payload.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: DiamondList.DiamondExchange,
                newItem: DiamondList.DiamondExchange
            ): Boolean {
                // Keying on purchaseId means an entry whose balance or price changes stays the
                // same row and is animated as a change rather than a remove and insert.
                return oldItem.purchaseId == newItem.purchaseId
            }

            // A balance-only difference returns the "balance" payload so a holder can update just
            // productCount without a full rebind. Any other difference returns null, so no partial
            // payload is sent.
            override fun getChangePayload(
                oldItem: DiamondList.DiamondExchange,
                newItem: DiamondList.DiamondExchange
            ): Any? {
                // For example, a balance going from 10 to 12 with price and amount unchanged gives
                // "balance". If the price also changes, the result is null, and the holder binds
                // all fields.
                if (oldItem.balance != newItem.balance && oldItem.price == newItem.price && oldItem.amount == newItem.amount){
                    return "balance"
                }
                return null
            }
        }
    }
    override fun getItemViewType(position: Int): Int {
        // View type 1 marks exchange products; onCreateViewHolder maps 1 to ViewHolder and any
        // other value to GridViewHolder.
        return if ((currentList[position] as DiamondList.DiamondExchange).isExchangeProduct) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<DiamondList.DiamondExchange> {
        if (viewType == 1){
            val binding = ItemExchangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding, exchangeType, clickListener)
        }else{
            val binding = ItemGridExchangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GridViewHolder(binding, exchangeType, clickListener)
        }
    }

    class ViewHolder(
        private val binding: ItemExchangeBinding,
        private val exchangeType: Int,
        private val clickListener: (item: DiamondList.DiamondExchange) -> Unit
    ): SimpleAdapter.BaseViewHolder<DiamondList.DiamondExchange>(binding.root){
        init {
            itemView.setOnClickListener {
                // The item is looked up at click time instead of being kept from bind. The cast
                // returns quietly if the holder is attached to another adapter type, and
                // NO_POSITION skips taps on rows being removed or not yet laid out.
                val adapter = bindingAdapter as? DiamondsListAdapter ?: return@setOnClickListener
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onExchangeClick(adapter.currentList[position] as DiamondList.DiamondExchange)
                }
            }
        }

        fun onExchangeClick(item: DiamondList.DiamondExchange) = clickListener.invoke(item)

        override fun bind(item: DiamondList.DiamondExchange?, payload: MutableList<Any>?) {
            item ?: return
            // Only a full rebind when there are no payloads or one of them is not a balance change
            var bindAll = payload.isNullOrEmpty()
            payload?.forEach { payloadItem->
                if (payloadItem == "balance"){
                    // A balance payload touches productCount only for exchange products, because
                    // in the other layout branch productCount shows amount, which balance must not
                    // overwrite.
                    if (item.isExchangeProduct){
                        binding.productCount.text = item.balance
                    }
                }else{
                    bindAll = true
                }
            }
            // Reached only when the payload list is non-empty and every entry is "balance", so the
            // partial update above is all that runs.
            if (!bindAll) return
            with(binding){
                val showExchangeAll = item.isExchangeProduct
                llType.visibility = if (showExchangeAll){
                    View.VISIBLE
                }else{
                    View.GONE
                }
                // With exchangeType 2, for example, productIcon is icon_game_coin and payIcon is
                // ic_coin_24. The same value drives both lookups, so the two icons always come
                // from one row of the mapping.
                val productIcon = when(exchangeType){
                    1->{
                        R.drawable.ic_coin_24
                    }
                    2->{
                        R.drawable.icon_game_coin
                    }
                    3->R.drawable.ic_red_diamond_v2
                    else->{
                        0
                    }
                }
                val payIcon = when(exchangeType){
                    1->{
                       R.drawable.icon_diamonds_v2
                    }
                    2->{
                        R.drawable.ic_coin_24
                    }
                    3->R.drawable.icon_game_coin
                    else->{
                       0
                    }
                }
                // In exchange-all mode the large icon shows payIcon next to the balance, and the
                // price slot shows the exchange_all string with no price icon. The small row
                // repeats the regular amount and price with their icons.
                if (showExchangeAll){
                    this.productIcon.setImageResource(payIcon)

                    this.productCount.text = item.balance
                    this.priceIcon.visibility = View.GONE
                    this.price.text = binding.price.resources.getString(R.string.exchange_all)
                    this.smallProductIcon.setImageResource(productIcon)
                    this.smallProductCount.text = item.amount.formatNumber()
                    this.smallPriceIcon.setImageResource(payIcon)
                    this.smallPrice.text = item.price.formatNumber()
                }else{
                    // The regular layout shows amount under productIcon and price under payIcon.
                    this.productIcon.setImageResource(productIcon)
                    this.productCount.text = item.amount.formatNumber()
                    this.priceIcon.setImageResource(payIcon)
                    this.price.text = item.price.formatNumber()
                }
            }

        }
    }

    /**
     * Holder for items without isExchangeProduct. It uses the same payload handling as ViewHolder,
     * but it has no llType section and always shows amount and price.
     */
    class GridViewHolder(
        private val binding: ItemGridExchangeBinding,
        private val exchangeType: Int,
        private val clickListener: (item: DiamondList.DiamondExchange) -> Unit
    ): SimpleAdapter.BaseViewHolder<DiamondList.DiamondExchange>(binding.root){
        /** The exchange this row shows, or null while it is not bound to a position. */
        val data: DiamondList.DiamondExchange?
            get() {
                val adapter = bindingAdapter as? DiamondsListAdapter ?: return null
                val position = bindingAdapterPosition
                return if (position != RecyclerView.NO_POSITION) adapter.currentList[position] as DiamondList.DiamondExchange else null
            }

        /** The tap handler the row hands its exchange to. */
        val onItemClick get() = clickListener

        init {
            // data is resolved on each tap, so taps while the holder has no adapter position are
            // ignored instead of reporting a stale item.
            itemView.setOnClickListener { data?.let { onItemClick.invoke(it) } }
        }
        override fun bind(item: DiamondList.DiamondExchange?, payload: MutableList<Any>?) {
            item ?: return
            // Only a full rebind when there are no payloads or one of them is not a balance change
            var bindAll = payload.isNullOrEmpty()
            payload?.forEach { payloadItem->
                if (payloadItem == "balance"){
                    if (item.isExchangeProduct){
                        binding.productCount.text = item.balance
                    }
                }else{
                    bindAll = true
                }
            }
            // An all-"balance" payload stops here, leaving icons and the amount and price text as
            // already bound.
            if (!bindAll) return
            with(binding){
                val productIcon = when(exchangeType){
                    1->{
                        R.drawable.ic_coin_24
                    }
                    2->{
                        R.drawable.icon_game_coin
                    }
                    3->R.drawable.ic_red_diamond_v2
                    else->{
                        0
                    }
                }
                val payIcon = when(exchangeType){
                    1->{
                        R.drawable.icon_diamonds_v2
                    }
                    2->{
                        R.drawable.ic_coin_24
                    }
                    3->R.drawable.icon_game_coin
                    else->{
                        0
                    }
                }

                // Unlike ViewHolder, this holder writes productCount only from amount, so a
                // balance value appears here only through the payload path above.
                this.productIcon.setImageResource(productIcon)
                this.productCount.text = item.amount.formatNumber()
                this.priceIcon.setImageResource(payIcon)
                this.price.text = item.price.formatNumber()

            }
        }
    }
}
