package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;

/**
 * Pairs a static image with an SvgaView under one ConstraintLayout. All three references are final
 * and set once.
 */
public final class FragmentRoomThemePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SvgaView svgaView;

  public FragmentRoomThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull SvgaView svgaView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Always the root passed in, never one of the two children.
    return rootView;
  }
}
