/*
 * Wraps an inflated title-bar layout whose root is a ConstraintLayout and exposes seven child
 * views as final fields, each looked up once by id. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then pass it to bind. bind finds the
 * children in a fixed order. It either builds the binding or throws, naming the first id it could
 * not find.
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
 * Profile title bar: back, avatar, name and id with copy button (shown when scrolled), find-me entry and settings icon.
 */
public final class WidgetTitleBarCenterBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.ImageView ivCopy;

  @NonNull
  public final com.galviza.audiolive.common.widget.EffectsHeaderView ivHeader;

  @NonNull
  public final android.widget.LinearLayout llFindMe;

  @NonNull
  public final android.widget.ImageView rightIcon;

  @NonNull
  public final android.widget.TextView tvId;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * built binding is ever null.
   */
  private WidgetTitleBarCenterBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView back, @NonNull android.widget.ImageView ivCopy, @NonNull com.galviza.audiolive.common.widget.EffectsHeaderView ivHeader, @NonNull android.widget.LinearLayout llFindMe, @NonNull android.widget.ImageView rightIcon, @NonNull android.widget.TextView tvId, @NonNull android.widget.TextView tvName) {
    this.rootView = rootView;
    this.back = back;
    this.ivCopy = ivCopy;
    this.ivHeader = ivHeader;
    this.llFindMe = llFindMe;
    this.rightIcon = rightIcon;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBarCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to build LayoutParams from, so
    // the caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTitleBarCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated view itself is returned, not the parent.
    // The parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.widget_title_bar_center, parent, false);
    // attachToParent true needs a non-null parent; a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTitleBarCenterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing view's id.
    // Reaching the code after the block therefore always means a failure.
    missingId: {
      id = R.id.back;
      android.widget.ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      android.widget.ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_header;
      com.galviza.audiolive.common.widget.EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_find_me;
      android.widget.LinearLayout llFindMe = ViewBindings.findChildViewById(rootView, id);
      if (llFindMe == null) {
        break missingId;
      }

      id = R.id.right_icon;
      android.widget.ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_id;
      android.widget.TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WidgetTitleBarCenterBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, back, ivCopy, ivHeader, llFindMe, rightIcon, tvId, tvName);
    }
    // Turns the numeric id into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
