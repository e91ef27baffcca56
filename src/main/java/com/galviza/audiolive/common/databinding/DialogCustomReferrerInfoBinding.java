package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a FrameLayout root and four named child views, each assigned once in the
 * constructor.
 */
public final class DialogCustomReferrerInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup optionGroup;

  /**
   * None of the five argument types is a subtype of another, so a misordered call fails to
   * compile.
   */
  public DialogCustomReferrerInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView closeButton,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup optionGroup) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.optionGroup = optionGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
