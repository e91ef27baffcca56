/*
 * Shows first-recharge rewards: each row loads the reward image from url, shows category as the
 * name, shows content through setTextOrHide, and hides the price. Diffing uses the callback
 * defined on FirstRechargeRewardData. The rows have no click handling.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.data.FirstRechargeRewardData
import com.galviza.wallet.databinding.LayoutItemFirstRechargeRewardBinding
import com.galviza.audiolive.common.utils.loadImage
import app.util2.setTextOrHide

class FirstRechargeRewardAdapter : SimpleAdapter<FirstRechargeRewardData>(FirstRechargeRewardData.diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<FirstRechargeRewardData> {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_first_recharge_reward, parent, false)
        val itemBinding =
            LayoutItemFirstRechargeRewardBinding.bind(view)
        return RewardViewHolder(itemBinding)
    }

    class RewardViewHolder(
        private val binding: LayoutItemFirstRechargeRewardBinding
    ) : SimpleAdapter.BaseViewHolder<FirstRechargeRewardData>(binding.root) {
        override fun bind(item: FirstRechargeRewardData?, payload: MutableList<Any>?) {
            // A null item leaves the row as it was last bound.
            item ?: return
            val current = item
            with(binding) {
                ivReward.loadImage(current.url)
                tvName.text = current.category
                tvDesc.setTextOrHide(current.content)
                // The price view is hidden on every bind, so no row ever shows a price, and
                // nothing in this holder sets it visible again.
                tvPrice.setVisibility(View.GONE)
            }

        }
    }

}
