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

import checks.NullChecks;

import menu.UserMenuConfig;

import results.Done;

import views.Inflater;

public final class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {
   public final callbacks.ClickHandler<Integer, Done> onItemClick;
   public final ArrayList<UserMenuConfig> items;

   public MenuAdapter(ArrayList<UserMenuConfig> datas, callbacks.ClickHandler<? super Integer, Done> onItemClick) {
      super();
      NullChecks.checkParameterIsNotNull(datas, "datas");
      // The list is stored as given, not copied, so later changes to it are what getItemCount and
      // binding see.
      this.items = datas;
      this.onItemClick = (callbacks.ClickHandler<Integer, Done>) onItemClick;
   }

   @Override
   public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      NullChecks.checkParameterIsNotNull(parent, "parent");
      View view = Inflater.inflate(parent, R.layout.item_user_profile_menu, parent, false);
      // Names the child being looked up, so the exception reports the first missing view; it
      // advances to menu_title only once menu_logo is found.
      int missingId = R.id.menu_logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.menu_logo);
      if (logo != null) {
         missingId = R.id.menu_title;
         TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.menu_title);
         if (title != null) {
            // Assumes the row layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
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
      NullChecks.checkParameterIsNotNull(holder, "holder");
      UserMenuConfig item = this.items.get(position);
      ImageView logo = holder.binding.logo;
      Integer icon = item != null ? item.icon : null;
      // A null item or null icon fails here, before any view of the row is changed.
      NullChecks.checkNotNull(icon);
      logo.setImageResource(icon.intValue());
      holder.binding.title.setText(item.label);
      // The listener is replaced on every bind, so a recycled row reports its current item.
      holder.binding.rootView.setOnClickListener(new listeners.ItemClickAction(this, item));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
