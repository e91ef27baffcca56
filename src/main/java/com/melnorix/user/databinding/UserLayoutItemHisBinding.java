package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientTextView;

/**
 * Binds a ConstraintLayout root to one gradient text and two plain texts. The caller must supply
 * all of them from one tree, since nothing is checked here.
 */
public final class UserLayoutItemHisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gradientText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public UserLayoutItemHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gradientText, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.gradientText = gradientText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
