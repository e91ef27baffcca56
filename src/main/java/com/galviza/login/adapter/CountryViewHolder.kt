/*
 * Holds one country row's binding and reports taps on the whole row to the listener, passing the
 * most recently bound Country. bind always stores the country first. It then redraws the views
 * unless every payload is the adapter's PAYLOAD_MARKER.
 */
package com.galviza.login.adapter

import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.Country
import com.galviza.framework.base.FwApp
import com.galviza.login.databinding.ItemCountryBinding

class CountryViewHolder(
    val binding: ItemCountryBinding,
    val listener: (country: Country) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    var country:Country? = null

    companion object{
        const val VIEW_TYPE = 0
    }

    init {
        // The country is read when the row is tapped, so the listener follows rebinding; taps
        // before any bind, or after binding null, do nothing.
        itemView.setOnClickListener {
            country?.let { itemCountry ->
                onCountryClick(itemCountry)
            }
        }
    }

    fun onCountryClick(country: Country) = listener(country)

    fun bind(country:Country?,payloads:List<Any>){
        this.country = country

        // Example: [] binds fully, [PAYLOAD_MARKER] skips, and [PAYLOAD_MARKER, "x"] binds fully
        // because one payload differs.
        var fullBind = payloads.isEmpty()

        if(!payloads.isEmpty()){
            for(p in payloads){
                if(p != CountryListAdapter.PAYLOAD_MARKER){
                    fullBind = true
                }
            }
        }
        if(!fullBind) return
        // Rows whose countryCode is "Hot" keep their current views; SY uses the drawable flag
        // image and every other country uses the flag text.
        if(country?.countryCode != "Hot" && country?.countryCode != "Hot"){
            if(country?.countryCode == "SY"){
                binding.flag.visibility = View.GONE
                binding.ivFlag.visibility = View.VISIBLE
                ResourcesCompat.getDrawable(FwApp.app.resources,R.drawable.ic_syria_flag,null).apply {
                    binding.ivFlag.setImageDrawable(this)
                }
            }else{
                binding.flag.visibility = View.VISIBLE
                binding.flag.text = country?.flag
                binding.ivFlag.visibility = View.GONE
            }
            binding.name.text = country?.countryName
            binding.code.text = "+${country?.phoneCode}"
        }
    }
}
