package com.galviza.gift.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;

/**
 * The smallest top-list binding: a name, a cover and an avatar under one ConstraintLayout.
 */
public final class GiftItemTopLuckyPacketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MarqueeTextView nameText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Parameters follow field order, and all must be non-null views from the same row.
   */
  public GiftItemTopLuckyPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeTextView nameText, @NonNull ImageView coverImage,
      @NonNull CircleImageView avatarImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
