package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Binding that stores only its FrameLayout root; getRoot returns that same instance.
 */
public final class DialogMateOncallTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogMateOncallTipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mateReplyContent, @NonNull TextView mateReplyName,
      @NonNull CircleImageView imageFrame) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
