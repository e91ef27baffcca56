package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Keeps the views of one inflated layout. Every field is final and assigned once.
 */
public final class FragmentAristocracyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final GradientColorTextView gradientText;

  /**
   * Arguments bind by position. rootView and contentLayout are both ConstraintLayout, so passing
   * them swapped compiles but makes getRoot return contentLayout.
   */
  public FragmentAristocracyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton progressButton, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descriptionText,
      @NonNull GradientColorTextView gradientText) {
    this.rootView = rootView;
    this.progressButton = progressButton;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.gradientText = gradientText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
