/*
 * Keeps the inflated menu row binding so MenuAdapter can set its icon, title and click.
 */
package com.galviza.audiolive.common.dialog

import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.databinding.ItemUserProfileMenuBinding

class MenuViewHolder(
    val binding: ItemUserProfileMenuBinding,
): RecyclerView.ViewHolder(binding.root) {

}
