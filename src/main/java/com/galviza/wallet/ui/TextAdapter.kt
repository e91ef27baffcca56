/*
 * A RecyclerView adapter for header text rows, each inflated from WalletHeaderItemTextBinding.
 * getItemCount reports zero, so RecyclerView creates and binds no rows from it.
 */
package com.galviza.wallet.ui

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galviza.wallet.databinding.WalletHeaderItemTextBinding

class TextAdapter: RecyclerView.Adapter<TextAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WalletHeaderItemTextBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tv.text = null
        // A bound row has its text cleared and gets a LinkMovementMethod, so clickable spans in
        // its text can receive taps.
        holder.binding.tv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getItemCount(): Int {
        return 0
    }

    class ViewHolder(val binding: WalletHeaderItemTextBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultValue = 0
        }

        init {
            itemView.setOnClickListener {
            }
        }
    }
}
