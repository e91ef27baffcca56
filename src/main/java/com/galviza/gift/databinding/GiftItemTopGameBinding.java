package com.galviza.gift.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.gift.widght.NumTextView;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;

/**
 * Binding for a ranked game entry. The three ImageView parameters and the two MarqueeTextView
 * parameters are told apart only by position.
 */
public final class GiftItemTopGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final NumTextView numberText;

  @NonNull
  public final MarqueeTextView nameText;

  /**
   * Every reference is kept as passed, with no lookup or null check, so callers must supply views
   * from the inflated row.
   */
  public GiftItemTopGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull MarqueeTextView titleText, @NonNull ImageView rankImage,
      @NonNull CircleImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull LinearLayout tagLayout, @NonNull NumTextView numberText,
      @NonNull MarqueeTextView nameText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.rankImage = rankImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.tagLayout = tagLayout;
    this.numberText = numberText;
    this.nameText = nameText;
  }

  /**
   * Returns rootView, the ConstraintLayout that contains all the other fields.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
