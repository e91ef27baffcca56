/*
 * Inflates one diamond rule row and fills its two text views with the rule's reply speed and
 * diamond income percent.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemImDiamondRuleBinding
import com.galviza.audiolive.common.data.IMDiamondRuleInfo

class IMDiamondRuleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    ItemImDiamondRuleBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) {
    /**
     * Binds to the itemView inflated in the constructor, so no second layout is inflated. The
     * binding is created on first use.
     */
    private val binding by lazy { ItemImDiamondRuleBinding.bind(itemView) }

    /**
     * A null info sets both texts to null, which TextView shows as empty, so a recycled row keeps
     * no stale values.
     */
    fun bindData(info: IMDiamondRuleInfo?) {
        binding.tv1.text = info?.replySpeed
        binding.tv2.text = info?.diamondIncomePercent
    }

    companion object {
        /** The row's view binding (the lazy initializer, for the shared dispatchers). */
        @JvmStatic
        fun bindingOf(holder: IMDiamondRuleViewHolder) = holder.binding
    }
}
