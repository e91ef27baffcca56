package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the wheel layout, the scroll view and the description text. There is no bind method here,
 * so the constructor is the only way to build it. Its arguments follow field order.
 */
public final class ValriLorFragmentAuthorityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout wheelLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView descText;

  public ValriLorFragmentAuthorityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout wheelLayout, @NonNull ScrollView scrollView,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.wheelLayout = wheelLayout;
    this.scrollView = scrollView;
    this.descText = descText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
