package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;

/**
 * Binding with a FrameLayout root and a single SvgaView. Both fields are final and set only in the
 * constructor.
 */
public final class EffectsChatHeaderViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SvgaView effectsView;

  public EffectsChatHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull SvgaView effectsView) {
    this.rootView = rootView;
    this.effectsView = effectsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
