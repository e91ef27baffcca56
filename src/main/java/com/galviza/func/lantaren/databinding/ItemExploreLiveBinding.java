/*
 * Binds a view tree that already exists, with no inflate methods. ItemExploreLivesBinding calls
 * bind on each of its live_one to live_three views. bind requires container_locked, iv_cover,
 * iv_fg, tv_country and tv_room_name under a CardView root. It keeps all but iv_fg and throws,
 * naming the first id it cannot find.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class ItemExploreLiveBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The field is named lockedContainer but is filled from id container_locked.
   */
  @NonNull
  public final FrameLayout lockedContainer;

  @NonNull
  public final CircleImageView coverImage;

  /**
   * countryText and roomNameText come from tv_country and tv_room_name.
   */
  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView roomNameText;

  /**
   * Public, so a binding can be built from existing views. It takes four children, with no slot
   * for the iv_fg view that bind also requires.
   */
  public ItemExploreLiveBinding(@NonNull CardView rootView,
      @NonNull FrameLayout lockedContainer, @NonNull CircleImageView coverImage,
      @NonNull TextView countryText, @NonNull TextView roomNameText) {
    this.rootView = rootView;
    this.lockedContainer = lockedContainer;
    this.coverImage = coverImage;
    this.countryText = countryText;
    this.roomNameText = roomNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreLiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the first missing one.
    int id;
    missingId: {
      id = R.id.container_locked;
      FrameLayout containerLocked = ViewBindings.findChildViewById(rootView, id);
      if (containerLocked == null) {
        break missingId;
      }

      // The root is cast here, after container_locked is found but before the other lookups. A
      // missing container_locked is reported by id. A present one on a non-CardView root throws
      // ClassCastException before iv_cover is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_cover;
      CircleImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Required in the layout, though the binding does not keep it.
      id = R.id.iv_fg;
      CircleImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      // Lookup order after the cast is iv_cover, iv_fg, tv_country, tv_room_name. With iv_fg and
      // tv_country both missing, the message names iv_fg.
      id = R.id.tv_country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order: iv_fg sits between cover
      // and country in the lookups but is not passed.
      return new ItemExploreLiveBinding(cardView, containerLocked, coverImage, country, roomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
