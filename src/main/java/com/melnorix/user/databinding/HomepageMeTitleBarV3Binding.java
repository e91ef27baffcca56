package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the V3 title bar variant. It exposes only the title text under its ConstraintLayout
 * root.
 */
public final class HomepageMeTitleBarV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  public HomepageMeTitleBarV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
