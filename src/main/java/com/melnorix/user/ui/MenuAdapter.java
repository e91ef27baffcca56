/*
 * Shows a list of menu entries, each row with an icon and a title, and reports taps through a
 * callback as list indexes. onCreateViewHolder inflates a row, finds its required children and
 * wraps them in a binding held by a MenuViewHolder. onBindViewHolder then fills that holder from
 * the entry at the given position. The list passed in is stored as is, so the item count and
 * contents follow that same list.
 */
package com.melnorix.user.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.melnorix.user.databinding.ItemUserProfileMenuBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.galviza.audiolive.common.dialog.UserMenuConfig;


import android.view.LayoutInflater;

public final class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {
   public final Function1<Integer, Unit> onItemClick;
   public final ArrayList<UserMenuConfig> items;

   public MenuAdapter(ArrayList<UserMenuConfig> datas, Function1<? super Integer, Unit> onItemClick) {
      super();
      Intrinsics.checkNotNullParameter(datas, "datas");
      this.items = datas;
      this.onItemClick = (Function1<Integer, Unit>) onItemClick;
   }

   @Override
   public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_profile_menu, parent, false);
      // missingId tracks the id being looked up, so the exception below names the first child that
      // was not found.
      int missingId = R.id.menu_logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.menu_logo);
      if (logo != null) {
         missingId = R.id.menu_title;
         TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.menu_title);
         if (title != null) {
            LinearLayout layout = (LinearLayout) view;
            ItemUserProfileMenuBinding binding = new ItemUserProfileMenuBinding(layout, logo, title);
            return new MenuViewHolder(binding);
         }
      }
      // a required child view is missing from the inflated layout
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public void onBindViewHolder(MenuViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      UserMenuConfig item = this.items.get(position);
      ImageView logo = holder.binding.logo;
      // A null entry or a null drawable id makes the check below throw, so every entry needs an
      // icon.
      Integer icon = item != null ? item.getResDrawId() : null;
      Intrinsics.checkNotNull(icon);
      logo.setImageResource(icon.intValue());
      holder.binding.title.setText(item.getTitle());
      // The tap reports the index of the first equal entry in the list at click time, found by
      // indexOf, rather than the bound position. With no callback, the tap does nothing.
      holder.binding.rootView.setOnClickListener(v -> { if (onItemClick != null) onItemClick.invoke(items.indexOf(item)); });
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
