package com.galviza.gift.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.gift.widght.NumTextView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * View holder for one gift record row. Every field is final and is set once by the constructor.
 */
public final class GiftItemGiftRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final CircleImageView fromAvatar;

  @NonNull
  public final CircleImageView toAvatar;

  @NonNull
  public final NumTextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  /**
   * fromAvatar and toAvatar are both CircleImageView, and timeText and nameText are both TextView,
   * so only argument position decides which view is which.
   */
  public GiftItemGiftRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull CircleImageView fromAvatar,
      @NonNull CircleImageView toAvatar, @NonNull NumTextView countText,
      @NonNull TextView timeText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.fromAvatar = fromAvatar;
    this.toAvatar = toAvatar;
    this.countText = countText;
    this.timeText = timeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
