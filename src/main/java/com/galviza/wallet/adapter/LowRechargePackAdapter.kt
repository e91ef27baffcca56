/*
 * Binds a caller-filled list of packs to RecyclerView rows, one row per entry, each showing an
 * icon, a name and a tip line. The adapter only reads packs, so whoever changes that list must
 * also call one of the notify methods, because nothing here does.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.wallet.data.LowRechargePack
import com.galviza.wallet.databinding.LayoutLowRechargePackItemBinding
import app.util2.ImageLoader
import app.util2.setTextOrHide

class LowRechargePackAdapter : RecyclerView.Adapter<LowRechargePackAdapter.LowRechargePackViewHolder>() {

    val packs = ArrayList<LowRechargePack>()

    override fun getItemCount(): Int {
        return packs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LowRechargePackViewHolder {
        return LowRechargePackViewHolder(
            LayoutLowRechargePackItemBinding.inflate(
                LayoutInflater.from(parent.context),parent,false
            )
        )
    }

    override fun onBindViewHolder(holder: LowRechargePackViewHolder, position: Int) {
       // Any exception thrown while reading the entry or binding it is caught and dropped, so that
       // row keeps whatever a previous bind left in its views.
       runCatching {
           val item = packs[position]
           holder.bind(item)
       }
    }

    class LowRechargePackViewHolder(val binding : LayoutLowRechargePackItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(data : LowRechargePack){
            ImageLoader.loadWithPlaceholder(binding.ivIcon,data.purchaseIcon,R.drawable.ic_coin_20,R.drawable.ic_coin_20)
            binding.tvName.text = data.purchaseName
            binding.tvTip.setTextOrHide(data.purchaseValueDesc)
        }
    }

}
