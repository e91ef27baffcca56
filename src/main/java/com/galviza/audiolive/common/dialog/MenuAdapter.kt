/*
 * Binds a list of user menu entries to rows showing an icon and a title, and reports the tapped
 * row's key through onItemClick.
 */
package com.galviza.audiolive.common.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.databinding.ItemUserProfileMenuBinding
import java.util.ArrayList

class MenuAdapter(
    val datas: List<UserMenuConfig?>,
    val onItemClick: ((Int) -> Unit)?
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemUserProfileMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    override fun getItemCount(): Int =datas.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MenuViewHolder.
        holder as MenuViewHolder
        val data = datas[position]
        // Every entry and its resDrawId must be non-null, or binding throws.
        holder.binding.menuLogo.setImageResource(data?.resDrawId!!)
        holder.binding.menuTitle.text = data?.title
        // Reports the item's key, which the menu's owner matches (1 block, 2 report, ...).
        holder.binding.root.setOnClickListener { onItemClick?.invoke(data.key) }
    }
}
