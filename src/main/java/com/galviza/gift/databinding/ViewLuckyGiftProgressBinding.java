/*
 * Inflates or binds a ConstraintLayout holding an AppCompatImageView and an SvgaView. The
 * one-argument inflate forwards to the three-argument one with no parent. That one inflates
 * view_lucky_gift_progress, attaches it on request, and always finishes through bind, where both
 * children are looked up and the root is cast.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class ViewLuckyGiftProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView progressImage;

  @NonNull
  public final SvgaView progressAnimationView;
  
  public ViewLuckyGiftProgressBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView progressImage, @NonNull SvgaView progressAnimationView) {
    this.rootLayout = rootLayout;
    this.progressImage = progressImage;
    this.progressAnimationView = progressAnimationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLuckyGiftProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and the false
    // flag keeps addView from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLuckyGiftProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only in the addView below.
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_lucky_gift_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLuckyGiftProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_image;
      AppCompatImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.progress_animation_view;
      SvgaView progressAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimationView == null) {
        break missingId;
      }

      // Both children have been found by now. The cast assumes the layout's top view is a
      // ConstraintLayout.
      return new ViewLuckyGiftProgressBinding((ConstraintLayout) rootView, progressImage,
          progressAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
