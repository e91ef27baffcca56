package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.MarqueeTextView;

/**
 * Keeps the ConstraintLayout root and svgaView as fields; getRoot returns the root.
 */
public final class LayoutItemUserCenterTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvgaView svgaView;

  public LayoutItemUserCenterTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvgaView svgaView, @NonNull MarqueeTextView title) {
    this.rootView = rootView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
