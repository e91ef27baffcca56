/*
 * Binds a ConstraintLayout invite item that has a background image and an invite image. inflate
 * builds layout_item_cp_invite_default, optionally attaches it, and calls bind. bind finds
 * iv_invite_bg first and iv_invite second, then constructs the binding. If either child is
 * missing, bind stops with a NullPointerException that names the first id it failed to find.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Default CP invite item: ivInviteBg and ivInvite under a ConstraintLayout root. Both
 * are required non-null by the constructor contract.
 */
public final class LayoutItemCpInviteDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInviteBg;

  @NonNull
  public final AppCompatImageView ivInvite;

  public LayoutItemCpInviteDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInviteBg, @NonNull AppCompatImageView ivInvite) {
    this.rootView = rootView;
    this.ivInviteBg = ivInviteBg;
    this.ivInvite = ivInvite;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCpInviteDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item's own root rather than the parent, which is what bind
    // expects. The parent, when given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.layout_item_cp_invite_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCpInviteDefaultBinding bind(@NonNull View rootView) {
    int id;
    // For example, if iv_invite_bg exists but iv_invite does not, id equals R.id.iv_invite when
    // the break jumps out, and the message carries that name.
    missingId: {
      id = R.id.iv_invite_bg;
      AppCompatImageView ivInviteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBg == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      AppCompatImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      return new LayoutItemCpInviteDefaultBinding((ConstraintLayout) rootView, ivInviteBg,
          ivInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
