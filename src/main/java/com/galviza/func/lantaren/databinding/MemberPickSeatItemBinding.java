/*
 * Binds a LinearLayout root that holds an avatar header, an avatar circle image and a name text.
 * bind requires four ids to exist, checked in the order avatar_container, img_head,
 * iv_avatar_circle, tv_name, but builds the binding from the last three. The first id not found
 * ends the search and is named in a NullPointerException.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.EffectsHeaderView;

public final class MemberPickSeatItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EffectsHeaderView avatarHeader;

  @NonNull
  public final AppCompatImageView avatarCircle;

  @NonNull
  public final TextView nameText;

  public MemberPickSeatItemBinding(@NonNull LinearLayout rootView,
      @NonNull EffectsHeaderView avatarHeader, @NonNull AppCompatImageView avatarCircle,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarHeader = avatarHeader;
    this.avatarCircle = avatarCircle;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberPickSeatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container must be present, or bind throws at once before any later lookup runs.
      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.img_head;
      EffectsHeaderView avatarHeader = ViewBindings.findChildViewById(rootView, id);
      if (avatarHeader == null) {
        break missingId;
      }

      id = R.id.iv_avatar_circle;
      AppCompatImageView avatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (avatarCircle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new MemberPickSeatItemBinding((LinearLayout) rootView, avatarHeader, avatarCircle,
          nameText);
    }
    // Example: with img_head absent, the container check passes and id is left at R.id.img_head,
    // so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
