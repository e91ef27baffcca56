package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * FrameLayout root with one CircleImageView. Both are fixed at construction, and getRoot returns
 * the frame.
 */
public final class FragmentEmojiDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView civ;

  public FragmentEmojiDialogBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView civ) {
    this.rootView = rootView;
    this.civ = civ;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
