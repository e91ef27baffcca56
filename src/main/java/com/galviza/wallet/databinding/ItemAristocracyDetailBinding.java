package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientTextView;

/**
 * ivValue is typed GradientTextView, not ImageView. desc, tvName and value are plain TextViews.
 */
public final class ItemAristocracyDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final GradientTextView ivValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView privilegeIcon;

  @NonNull
  public final TextView value;

  /**
   * desc, tvName and value are all TextView, so their positions must stay aligned with every
   * caller.
   */
  public ItemAristocracyDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull GradientTextView ivValue, @NonNull TextView tvName, @NonNull ImageView privilegeIcon,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.desc = desc;
    this.ivValue = ivValue;
    this.tvName = tvName;
    this.privilegeIcon = privilegeIcon;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
