package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

/**
 * Binding that stores only its FrameLayout root; getRoot returns that same instance.
 */
public final class DialogNotificationOpenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogNotificationOpenBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressButton openNotification) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
