/*
 * Wraps an inflated bottom-bar layout with a LinearLayout root and exposes six child views as
 * final fields. It follows the same inflate-then-bind path as the other binding. The layout is
 * inflated unattached, optionally added to the parent, and bound by looking up each child by id in
 * declaration order. The first missing child stops binding with an exception naming its id.
 */
package com.melnorix.user.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
/**
 * Profile bottom bar: follow and chat buttons.
 */
public final class WidgetUserCenterBottomBarBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUserChat;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUserFollow;

  @NonNull
  public final android.widget.ImageView ivUserChat;

  @NonNull
  public final android.widget.ImageView ivUserFollow;

  @NonNull
  public final android.widget.TextView tvUserChat;

  @NonNull
  public final android.widget.TextView tvUserFollow;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has confirmed
   * non-null.
   */
  private WidgetUserCenterBottomBarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clUserChat, @NonNull androidx.constraintlayout.widget.ConstraintLayout clUserFollow, @NonNull android.widget.ImageView ivUserChat, @NonNull android.widget.ImageView ivUserFollow, @NonNull android.widget.TextView tvUserChat, @NonNull android.widget.TextView tvUserFollow) {
    this.rootView = rootView;
    this.clUserChat = clUserChat;
    this.clUserFollow = clUserFollow;
    this.ivUserChat = ivUserChat;
    this.ivUserFollow = ivUserFollow;
    this.tvUserChat = tvUserChat;
    this.tvUserFollow = tvUserFollow;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserCenterBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach. The root gets no LayoutParams from
    // its XML attributes until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUserCenterBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself. Attaching is done separately with
    // addView.
    View root = inflater.inflate(R.layout.widget_user_center_bottom_bar, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUserCenterBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If two children are missing, only the one checked first is
    // reported.
    missingId: {
      id = R.id.cl_user_chat;
      androidx.constraintlayout.widget.ConstraintLayout clUserChat = ViewBindings.findChildViewById(rootView, id);
      if (clUserChat == null) {
        break missingId;
      }

      id = R.id.cl_user_follow;
      androidx.constraintlayout.widget.ConstraintLayout clUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (clUserFollow == null) {
        break missingId;
      }

      id = R.id.iv_user_chat;
      android.widget.ImageView ivUserChat = ViewBindings.findChildViewById(rootView, id);
      if (ivUserChat == null) {
        break missingId;
      }

      id = R.id.iv_user_follow;
      android.widget.ImageView ivUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFollow == null) {
        break missingId;
      }

      id = R.id.tv_user_chat;
      android.widget.TextView tvUserChat = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChat == null) {
        break missingId;
      }

      id = R.id.tv_user_follow;
      android.widget.TextView tvUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFollow == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a LinearLayout.
      return new WidgetUserCenterBottomBarBinding((android.widget.LinearLayout) rootView, clUserChat, clUserFollow, ivUserChat, ivUserFollow, tvUserChat, tvUserFollow);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
