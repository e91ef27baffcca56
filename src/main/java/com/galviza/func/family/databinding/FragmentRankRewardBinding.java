package com.galviza.func.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Carries only its ConstraintLayout root, and no child views are exposed.
 */
public final class FragmentRankRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentRankRewardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
