/*
 * Lists country codes as selectable rows, each showing a flag and a localized country name. The
 * adapter holds the selected code, and each holder reads it at bind time, so setSelectIndex
 * followed by a full refresh moves the highlight. A row click reports that row's code through
 * onClickItem.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.CountryNameResolver
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.databinding.LayoutItemPayChannelCountryBinding

class ChannelCountryListAdapter(val onClickItem: (String) -> Unit) : SimpleAdapter<String>(
    object: DiffUtil.ItemCallback<String>(){
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
) {

    /** The country code shown as chosen. */
    var selectedCode: String? = null
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectIndex(code: String?) {
        selectedCode = code
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = LayoutItemPayChannelCountryBinding.inflate(inflater, parent, false)
        return ChannelCountryViewHolder(viewBinding, this)
    }

    class ChannelCountryViewHolder(val binding: LayoutItemPayChannelCountryBinding, private val owner: ChannelCountryListAdapter) :
        BaseViewHolder<String>(binding.root) {

        override fun bind(data: String?, payloads: MutableList<Any>?) {
            val item: String = data ?: return
            with(binding) {
                // A code missing from the flag map shows no flag.
                tvFlag.text = CountryCodeMaps.flags[item] ?: ""
                tvCountry.text = CountryNameResolver.getCountryName(root.resources, item)
                // Selection is an exact string match against selectedCode, read from the adapter
                // on every bind.
                root.isSelected = item == owner.selectedCode
                // The listener is set again on every bind, so it always reports the code now shown
                // in this row.
                root.setOnClickListener { owner.onClickItem(item) }
            }
        }


    }

}
