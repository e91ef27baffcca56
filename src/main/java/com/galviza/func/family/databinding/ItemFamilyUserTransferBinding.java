/*
 * Binds the eight child views of the item_family_user_transfer layout, whose root must be a
 * ConstraintLayout, into final fields. inflate creates the layout and delegates to bind. bind
 * checks each ID in turn and either builds the binding with every view set or throws on the first
 * one missing.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.func.family.ui.weight.OutGoneView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class ItemFamilyUserTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final CircleImageView cover;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView experience;

  @NonNull
  public final OutGoneView level;

  @NonNull
  public final OutGoneView userVipLevel;

  @NonNull
  public final OutGoneView ariLevel;

  /**
   * Called only from bind with views that were all found; it stores the references without
   * validation.
   */
  private ItemFamilyUserTransferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action, @NonNull CircleImageView cover, @NonNull TextView role, @NonNull TextView nickname, @NonNull TextView experience, @NonNull OutGoneView level, @NonNull OutGoneView userVipLevel, @NonNull OutGoneView ariLevel) {
    this.rootView = rootView;
    this.action = action;
    this.cover = cover;
    this.role = role;
    this.nickname = nickname;
    this.experience = experience;
    this.level = level;
    this.userVipLevel = userVipLevel;
    this.ariLevel = ariLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyUserTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyUserTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root stays the layout root even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_user_transfer, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyUserTransferBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is what gets reported when the labeled block
    // is left early.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cover;
      // Assigning the generic result to CircleImageView means a view of another class under cover
      // throws ClassCastException here rather than failing the null check.
      CircleImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.experience;
      TextView experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.level;
      // level, user_vip_level and ari_level all resolve to OutGoneView, and each is checked
      // separately, so any one of them missing stops the binding.
      OutGoneView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.user_vip_level;
      OutGoneView userVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (userVipLevel == null) {
        break missingId;
      }

      id = R.id.ari_level;
      OutGoneView ariLevel = ViewBindings.findChildViewById(rootView, id);
      if (ariLevel == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; otherwise ClassCastException is thrown here.
      return new ItemFamilyUserTransferBinding((ConstraintLayout) rootView, action, cover, role, nickname, experience, level, userVipLevel, ariLevel);
    }
    // Example: if action, cover, role and nickname are found but experience is not, id still
    // equals R.id.experience and the message ends in ":id/experience".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
