/*
 * Binds a FrameLayout badge cell that holds a selected container, an unselected container, an
 * image and two level texts. Only bind is provided, so the caller must inflate the root
 * beforehand. bind checks six ids in order and either builds the binding or throws with the first
 * missing id's resource name. Nothing here decides which container is shown; the binding only
 * exposes both.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutBadgeSelectItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerSelected;

  @NonNull
  public final FrameLayout containerUnselected;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  public LayoutBadgeSelectItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerSelected, @NonNull FrameLayout containerUnselected,
      @NonNull AppCompatImageView ivPic, @NonNull TextView tvLevel1, @NonNull TextView tvLevel2) {
    this.rootView = rootView;
    this.containerSelected = containerSelected;
    this.containerUnselected = containerUnselected;
    this.ivPic = ivPic;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_selected;
      ConstraintLayout containerSelected = ViewBindings.findChildViewById(rootView, id);
      if (containerSelected == null) {
        break missingId;
      }

      id = R.id.container_unselected;
      FrameLayout containerUnselected = ViewBindings.findChildViewById(rootView, id);
      if (containerUnselected == null) {
        break missingId;
      }

      // guideline_center must be present for bind to succeed. The constructor takes no Guideline,
      // so code that needs this view reaches it through rootView.
      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_level1;
      TextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level2;
      TextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout. containerUnselected
      // is also a FrameLayout, while containerSelected is a ConstraintLayout.
      return new LayoutBadgeSelectItemBinding((FrameLayout) rootView, containerSelected,
          containerUnselected, ivPic, tvLevel1, tvLevel2);
    }
    // getResourceName turns the failed int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
