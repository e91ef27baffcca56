/*
 * Builds titled gift cells for the gift grid. Each view holder gets a freshly inflated item
 * binding together with the adapter's title flag, source tab and click callback. SimpleAdapter
 * compares submitted lists using UserGiftDetailDiff.
 */
package com.galviza.gift.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.gift.databinding.LayoutItemTitledGiftBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class GiftWithTitledAdapter(
    val withTitle:Boolean,
    val fromType: Int,
    val onItemClick: (id: Long)->Unit) : SimpleAdapter<UserGiftDetailModel>(
    UserGiftDetailModel.UserGiftDetailDiff) {

    /**
     * Every view type gets the same holder kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<UserGiftDetailModel> {
        val binding = LayoutItemTitledGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TitledGiftItemViewHolder(withTitle, fromType,binding, onItemClick)
    }
}
