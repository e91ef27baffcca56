/*
 * Binds the item_explore_pk layout: a ConstraintLayout root with two CircleImageView avatars and
 * an AppCompatSeekBar. The only inflate overload takes a parent and an attach flag and delegates
 * to bind. bind checks avatar_left, avatar_right and progress_seek_bar in order and throws, naming
 * the first one missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class ItemExplorePkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * avatarLeft and avatarRight come from avatar_left and avatar_right. Each must be a
   * CircleImageView or subclass, or the implicit cast throws ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarLeft;

  @NonNull
  public final CircleImageView avatarRight;

  /**
   * Must be an AppCompatSeekBar or subclass at progress_seek_bar.
   */
  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  /**
   * Public, so existing views can be wrapped without bind's checks. Arguments go left avatar,
   * right avatar, then seek bar.
   */
  public ItemExplorePkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarLeft, @NonNull CircleImageView avatarRight,
      @NonNull AppCompatSeekBar progressSeekBar) {
    this.rootView = rootView;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.progressSeekBar = progressSeekBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplorePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.item_explore_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplorePkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // avatar_left is checked first. With both avatars missing, the message names avatar_left.
      id = R.id.avatar_left;
      CircleImageView avatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = R.id.avatar_right;
      CircleImageView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = R.id.progress_seek_bar;
      AppCompatSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new ItemExplorePkBinding((ConstraintLayout) rootView, avatarLeft, avatarRight,
          progressSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
