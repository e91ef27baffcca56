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
 * Same field set and argument order as FragmentDiamondsBinding. Fields are final and set once.
 */
public final class FragmentGameCoinsBinding implements ViewBinding {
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
   * Arguments are positional and ordered differently from the fields. leftImage and rightImage are
   * both ImageView, so a swap compiles silently.
   */
  public FragmentGameCoinsBinding(@NonNull ConstraintLayout rootView,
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
