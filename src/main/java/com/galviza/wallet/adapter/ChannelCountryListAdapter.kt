package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.ui.b_2
import androidx.recyclerview.widget.DiffUtil
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.CountryNameResolver
import com.galviza.func.lantaren.ui.room.fragment.RoomFragmentActionHandler
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.databinding.LayoutItemPayChannelCountryBinding

class ChannelCountryListAdapter(val onClickItem: RoomFragmentActionHandler) : SimpleAdapter<String>(
    object: DiffUtil.ItemCallback<String>(){
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = LayoutItemPayChannelCountryBinding.inflate(inflater, parent, false)
        return ChannelCountryViewHolder(viewBinding, onClickItem)
    }

    class ChannelCountryViewHolder(val binding: LayoutItemPayChannelCountryBinding, onClickItem: RoomFragmentActionHandler) :
        BaseViewHolder(binding.root) {

        val onClickItem: (String) -> Unit = onClickItem

        override fun bind(data: Any?, payloads: MutableList<Any>?) {
            val item: String = data as? String ?: return
            with(binding) {
                tvFlag.text = CountryCodeMaps.flags[item] ?: ""
                tvCountry.text = CountryNameResolver.getCountryName(root.resources, item)
                root.setOnClickListener(b_2(13, this@ChannelCountryViewHolder, item))
            }
        }


    }

}
