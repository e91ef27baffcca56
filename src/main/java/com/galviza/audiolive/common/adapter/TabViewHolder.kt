/*
 * Holds the tab item binding so TabAdapter can reach the image view directly.
 */
package com.galviza.audiolive.common.adapter

import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.databinding.ItemTabWebviewBinding

class TabViewHolder(@JvmField val binding: ItemTabWebviewBinding) : RecyclerView.ViewHolder(binding.root)
