package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMateRuleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView ruleText;

  public FragmentMateRuleBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull TextView ruleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.ruleText = ruleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
