package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;

/**
 * Binding with a FrameLayout root, a divider, a close image and an SvgaView, each assigned once in
 * the constructor.
 */
public final class FragmentActDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View eventDivider;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final SvgaView effectsView;

  /**
   * eventDivider takes any View, so an image passed there by mistake still compiles.
   */
  public FragmentActDialogBinding(@NonNull FrameLayout rootView, @NonNull View eventDivider,
      @NonNull AppCompatImageView closeImage, @NonNull SvgaView effectsView) {
    this.rootView = rootView;
    this.eventDivider = eventDivider;
    this.closeImage = closeImage;
    this.effectsView = effectsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
