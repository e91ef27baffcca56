/*
 * Binds the layout_aristocracy_header layout: a ConstraintLayout root plus ten children, including
 * two CircleImageViews, an SvgaView, two further ConstraintLayouts, a FrameLayout and four
 * TextViews. inflate builds the tree and passes its root to bind. bind checks each of the ten ids
 * in a fixed order and builds the binding only when every one is found. The root field and the
 * view found by R.id.root are held separately, and getRoot returns the former. A missing id or a
 * root of the wrong class ends binding with an exception.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class LayoutAristocracyHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAristocracy;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final SvgaView ivAvatarEffect;

  @NonNull
  public final TextView levelText;

  /**
   * Holds the view found by R.id.root, which is separate from rootView; getRoot returns rootView
   * and never this field, even though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final TextView stateOwn;

  @NonNull
  public final TextView stateNotOwn;

  /**
   * Takes eleven views in field order. Same-typed groups such as ivAristocracy and ivAvatar, the
   * three ConstraintLayouts, and the four TextViews can be swapped without a compile error, so
   * keep the positions in step with bind.
   */
  public LayoutAristocracyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAristocracy, @NonNull CircleImageView ivAvatar,
      @NonNull SvgaView ivAvatarEffect, @NonNull TextView levelText,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvName, @NonNull FrameLayout coverContainer, @NonNull TextView stateOwn,
      @NonNull TextView stateNotOwn) {
    this.rootView = rootView;
    this.ivAristocracy = ivAristocracy;
    this.ivAvatar = ivAvatar;
    this.ivAvatarEffect = ivAvatarEffect;
    this.levelText = levelText;
    this.root = root;
    this.contentLayout = contentLayout;
    this.tvName = tvName;
    this.coverContainer = coverContainer;
    this.stateOwn = stateOwn;
    this.stateNotOwn = stateNotOwn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAristocracyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAristocracyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, not the parent, while a
    // non-null parent still sets its LayoutParams.
    View root = inflater.inflate(R.layout.layout_aristocracy_header, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAristocracyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, and a null result breaks to the throw below. For
    // example, if level_text and state_own are both absent, the message names level_text because
    // it is checked earlier.
    missingId: {
      id = R.id.iv_aristocracy;
      CircleImageView ivAristocracy = ViewBindings.findChildViewById(rootView, id);
      if (ivAristocracy == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_effect;
      SvgaView ivAvatarEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarEffect == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // R.id.root is searched for like any other child id, so this lookup must find a view or
      // binding fails, whatever rootView's own id is.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.cover_container;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.state_own;
      TextView stateOwn = ViewBindings.findChildViewById(rootView, id);
      if (stateOwn == null) {
        break missingId;
      }

      id = R.id.state_not_own;
      TextView stateNotOwn = ViewBindings.findChildViewById(rootView, id);
      if (stateNotOwn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The arguments
      // follow the constructor's order exactly.
      return new LayoutAristocracyHeaderBinding((ConstraintLayout) rootView, ivAristocracy,
          ivAvatar, ivAvatarEffect, levelText, root, contentLayout, tvName, coverContainer,
          stateOwn, stateNotOwn);
    }
    // Puts the absent id's resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
