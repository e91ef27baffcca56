/*
 * Inflates the user profile menu item and binds its logo image and title text under a LinearLayout
 * root. The one-argument inflate forwards to the three-argument form with no parent and no attach.
 * That form inflates detached, optionally adds the root to parent and calls bind. bind checks
 * menu_logo then menu_title and throws a NullPointerException naming the first missing id.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * View binding of layout item_user_profile_menu.
 */
public final class ItemUserProfileMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView menuLogo;

  @NonNull
  public final TextView menuTitle;

  public ItemUserProfileMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuLogo, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuLogo = menuLogo;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_profile_menu, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_logo;
      ImageView menuLogo = ViewBindings.findChildViewById(rootView, id);
      if (menuLogo == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; anything else throws ClassCastException.
      return new ItemUserProfileMenuBinding((LinearLayout) rootView, menuLogo, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

