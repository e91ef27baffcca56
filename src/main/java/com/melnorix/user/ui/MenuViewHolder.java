/*
 * Keeps a menu row's binding so onBindViewHolder can reach its icon, title and root. The root
 * becomes the holder's item view.
 */
package com.melnorix.user.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.melnorix.user.databinding.ItemUserProfileMenuBinding;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
   public final ItemUserProfileMenuBinding binding;

   public MenuViewHolder(ItemUserProfileMenuBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }
}
