package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientColorTextView;

/**
 * Badge rating row: ratingIcon and a GradientColorTextView under a LinearLayoutCompat root.
 * Constructor arguments follow field order, with the root first.
 */
public final class LayoutItemBadgeRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final GradientColorTextView ratingText;

  public LayoutItemBadgeRatingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ratingIcon, @NonNull GradientColorTextView ratingText) {
    this.rootView = rootView;
    this.ratingIcon = ratingIcon;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
