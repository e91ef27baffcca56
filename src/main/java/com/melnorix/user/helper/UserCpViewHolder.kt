/*
 * Wraps the inflated card binding so the adapter can reach each card view directly.
 */
package com.melnorix.user.helper

import androidx.recyclerview.widget.RecyclerView
import com.melnorix.user.databinding.ItemUserCpInfoBinding

class UserCpViewHolder(val binding: ItemUserCpInfoBinding): RecyclerView.ViewHolder(binding.root) {
}
