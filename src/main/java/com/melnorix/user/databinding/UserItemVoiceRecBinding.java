/*
 * Holds a ConstraintLayout root and one text view, tvContent, both passed in by the caller. There
 * is no inflate or bind, so the caller must find both views itself.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UserItemVoiceRecBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  public UserItemVoiceRecBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.tvContent = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
