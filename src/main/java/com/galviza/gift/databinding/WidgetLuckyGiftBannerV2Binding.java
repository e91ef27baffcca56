package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.LuckyGiftAddNumTextView;
import com.galviza.gift.widght.LuckyGiftProgressView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static WidgetLuckyGiftBannerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLuckyGiftBannerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_lucky_gift_banner_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLuckyGiftBannerV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_num;
      LuckyGiftAddNumTextView addNumText1 = ViewBindings.findChildViewById(rootView, id);
      if (addNumText1 == null) {
        break missingId;
      }

      id = R.id.banner_l;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bg_svga;
      SvgaView giftAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationView == null) {
        break missingId;
      }

      id = R.id.gift_iv;
      SvgaView comboAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (comboAnimationView == null) {
        break missingId;
      }

      id = R.id.gift_l_iv;
      SvgaView effectAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (effectAnimationView == null) {
        break missingId;
      }

      id = R.id.iv_qs;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.max_progress;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.min_progress;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress;
      LuckyGiftProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.round;
      LuckyGiftAddNumTextView addNumText2 = ViewBindings.findChildViewById(rootView, id);
      if (addNumText2 == null) {
        break missingId;
      }

      id = R.id.total_win_coin;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.win_coin;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new WidgetLuckyGiftBannerV2Binding((ConstraintLayout) rootView, addNumText1,
          contentLayout, giftAnimationView, comboAnimationView, effectAnimationView, avatarImage,
          nameText, messageText, progressView, addNumText2, timeText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
