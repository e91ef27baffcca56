/*
 * Holds the gift cell binding, so the gifts adapter can reach its views.
 */
package com.melnorix.user.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melnorix.user.databinding.LayoutItemGiftsColBinding

class UserGiftViewHolder(val binding: LayoutItemGiftsColBinding) :
    RecyclerView.ViewHolder(binding.root)
