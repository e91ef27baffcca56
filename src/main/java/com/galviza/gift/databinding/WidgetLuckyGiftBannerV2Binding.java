package com.galviza.gift.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.LuckyGiftAddNumTextView;
import com.galviza.gift.widght.LuckyGiftProgressView;

public final class WidgetLuckyGiftBannerV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LuckyGiftAddNumTextView addNumText1;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SvgaView giftAnimationView;

  @NonNull
  public final SvgaView comboAnimationView;

  @NonNull
  public final SvgaView effectAnimationView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LuckyGiftProgressView progressView;

  /**
   * Shares its type with addNumText1 but is a distinct field; the numeric suffix is the only thing
   * telling them apart.
   */
  @NonNull
  public final LuckyGiftAddNumTextView addNumText2;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;
  
  /**
   * Positional parameters repeat types: three SvgaViews in a row, two LuckyGiftAddNumTextViews,
   * two ConstraintLayouts and several TextViews. A swapped pair still compiles but binds fields to
   * the wrong views, so argument order must match the assignments below.
   */
  public WidgetLuckyGiftBannerV2Binding(@NonNull ConstraintLayout rootLayout, @NonNull LuckyGiftAddNumTextView addNumText1, @NonNull ConstraintLayout contentLayout, @NonNull SvgaView giftAnimationView, @NonNull SvgaView comboAnimationView, @NonNull SvgaView effectAnimationView, @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView messageText, @NonNull LuckyGiftProgressView progressView, @NonNull LuckyGiftAddNumTextView addNumText2, @NonNull TextView timeText, @NonNull TextView countText) {
    this.rootLayout = rootLayout;
    this.addNumText1 = addNumText1;
    this.contentLayout = contentLayout;
    this.giftAnimationView = giftAnimationView;
    this.comboAnimationView = comboAnimationView;
    this.effectAnimationView = effectAnimationView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.messageText = messageText;
    this.progressView = progressView;
    this.addNumText2 = addNumText2;
    this.timeText = timeText;
    this.countText = countText;
  }

  /**
   * Returns rootLayout, not contentLayout, although both are ConstraintLayouts.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
