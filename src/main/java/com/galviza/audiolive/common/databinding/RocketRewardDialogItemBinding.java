/*
 * Binds a ConstraintLayout-rooted item that has a round image and a name label. bind finds them
 * under R.id.iv_pic and R.id.tv_name and exposes them as picture and name.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class RocketRewardDialogItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView picture;

  @NonNull
  public final TextView name;

  public RocketRewardDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView picture, @NonNull TextView name) {
    this.rootView = rootView;
    this.picture = picture;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketRewardDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed, in order. A null for iv_pic stops the block before tv_name is
    // tried, so the error names only the first missing id.
    missingId: {
      id = R.id.iv_pic;
      CircleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type fails with
      // ClassCastException.
      return new RocketRewardDialogItemBinding((ConstraintLayout) rootView, ivPic, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
