/*
 * Inflates or binds the auto_item_user_badges_minicard layout, a FrameLayout root holding one
 * required iv_badge image. Its constructor and rootView are private, so instances come only from
 * inflate or bind. The root is reached through getRoot, which returns the FrameLayout type
 * directly.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * One badge of the chat mini card's second badge row.
 */
public final class AutoItemUserBadgesMinicardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  private AutoItemUserBadgesMinicardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBadge) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoItemUserBadgesMinicardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoItemUserBadgesMinicardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.auto_item_user_badges_minicard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoItemUserBadgesMinicardBinding bind(@NonNull View rootView) {
    // With a single child there is no label block: the lookup is checked once, and a missing
    // iv_badge throws a NullPointerException with its resource name.
    int id = R.id.iv_badge;
    ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
    if (ivBadge == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AutoItemUserBadgesMinicardBinding((FrameLayout) rootView, ivBadge);
  }
}
