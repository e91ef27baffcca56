/*
 * A RecyclerView adapter for third-party header rows that show an icon and a name from
 * WalletThirdHeaderItemTextBinding. It reports zero items, so RecyclerView never calls its create
 * and bind methods.
 */
package com.galviza.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.utils.loadImage
import com.galviza.wallet.databinding.WalletThirdHeaderItemTextBinding

class ThirdHeaderAdapter: RecyclerView.Adapter<ThirdHeaderAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WalletThirdHeaderItemTextBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding resets the row: the icon load is passed null and the name text is cleared.
        holder.binding.icon.loadImage(null, 0, 0)
        holder.binding.name.text = null
    }

    override fun getItemId(position: Int): Long {
        // Every position reports this same id.
        return 98765
    }

    override fun getItemCount(): Int {
        return 0
    }

    class ViewHolder(val binding: WalletThirdHeaderItemTextBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultValue = 0
        }

        init {
            itemView.setOnClickListener {
            }
        }
    }
}
