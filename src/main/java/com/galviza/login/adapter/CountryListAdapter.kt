/*
 * Shows a list of Country rows in a RecyclerView. Each row's views are looked up by hand from the
 * item_country layout, and clicks are passed to the listener through CountryViewHolder. As a
 * ListAdapter, it diffs list updates with DIFF_CALLBACK. At bind time, bindMode decides what a row
 * shows: flag, name and phone code (0), or only flag and name (1).
 */
package com.galviza.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.Country
import com.galviza.framework.base.FwApp
import com.galviza.login.databinding.ItemCountryBinding

/**
 * Any bindMode other than 0 or 1 makes the payload overload of onBindViewHolder leave the row's
 * views as they are.
 */
class CountryListAdapter(val bindMode: Int, val listener: (country: Country) -> Unit) :
    ListAdapter<Country, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * CountryViewHolder.bind treats this object as meaning there is nothing to redraw; Any()
         * compares by identity, so only this instance matches.
         */
        val PAYLOAD_MARKER = Any()

        /**
         * Both checks use equals, so an item with any changed field counts as a different item
         * (removed and inserted) rather than a changed one, and the null payload means diffing
         * supplies no payload objects.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Country> = object : DiffUtil.ItemCallback<Country>() {
            override fun areItemsTheSame(
                    oldItem: Country,
                    newItem: Country
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                    oldItem: Country,
                    newItem: Country
            ): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(
                    oldItem: Country,
                    newItem: Country
            ): Any? {
                return null
            }
        }

    }

    /**
     * An empty payload list makes the holder do a full bind, and bindMode is not consulted here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CountryViewHolder).bind(getItem(position), ArrayList<Any>())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without attaching to the parent, since the RecyclerView attaches
        // the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
        // 记录当前查找的子View，缺失时用于报错
        var missingId = R.id.br_flag
        // Each lookup runs only if the previous one succeeded; for example, if br_flag is found
        // but code is not, missingId stays R.id.code and the exception names that view.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.br_flag) != null) {
            missingId = R.id.code
            val code = ViewBindings.findChildViewById<TextView>(view, R.id.code)
            if (code != null) {
                missingId = R.id.flag
                val flag = ViewBindings.findChildViewById<TextView>(view, R.id.flag)
                if (flag != null) {
                    missingId = R.id.iv_flag
                    val ivFlag = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_flag)
                    if (ivFlag != null) {
                        missingId = R.id.name
                        val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                        if (name != null) {
                            // The layout's root must be a ConstraintLayout, otherwise this cast
                            // throws ClassCastException.
                            val binding = ItemCountryBinding(ivFlag, code, flag, name, view as ConstraintLayout)
                            return CountryViewHolder(binding, listener)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        // Mode 0 lets bind decide from the payloads whether to redraw; mode 1 redraws without
        // looking at payloads.
        when(bindMode){
            0 ->{
                (holder as CountryViewHolder).bind(getItem(position), payloads)
            }
            /*
            * 只绑定国旗和国家名，隐藏电话区域码
            * */
            1 ->{
                // The item is stored on the holder before the Hot check, so row clicks report it
                // even when the views are not redrawn.
                val item = getItem(position)
                (holder as CountryViewHolder).country = item
                if(item?.countryCode != "Hot" && item?.countryCode != "Hot"){
                    val binding = holder.binding
                    // Both flag views get their visibility set on every bind because recycled
                    // holders may still show the other one from an earlier row.
                    if(item?.countryCode == "SY"){
                        binding.flag.visibility = View.GONE
                        binding.ivFlag.visibility = View.VISIBLE
                        ResourcesCompat.getDrawable(FwApp.app.resources,R.drawable.ic_syria_flag,null).apply {
                            binding.ivFlag.setImageDrawable(this)
                        }
                    }else{
                        binding.flag.visibility = View.VISIBLE
                        binding.flag.text = item?.flag
                        binding.ivFlag.visibility = View.GONE
                    }
                    binding.name.text = item?.countryName
                    // Only the code view's visibility changes here, so its earlier text stays but
                    // is hidden.
                    binding.code.visibility = View.GONE
                }

            }
        }
    }
}
