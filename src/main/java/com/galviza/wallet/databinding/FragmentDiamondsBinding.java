package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

/**
 * Every field is final and set once in the constructor.
 */
public final class FragmentDiamondsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressButton progressButton;

  /**
   * Arguments bind by position and come in a different order than the fields. leftImage and
   * rightImage are both ImageView, so swapping them compiles and binds each to the other's field.
   */
  public FragmentDiamondsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View overlayView, @NonNull TextView titleText,
      @NonNull ProgressButton progressButton, @NonNull ImageView leftImage,
      @NonNull RecyclerView recyclerView, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.recyclerView = recyclerView;
    this.rightImage = rightImage;
    this.overlayView = overlayView;
    this.titleText = titleText;
    this.progressButton = progressButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
