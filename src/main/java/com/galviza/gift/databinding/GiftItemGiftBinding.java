package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.NumTextView;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

/**
 * Holds one gift cell's views. Each view is passed in already resolved and nothing here looks
 * views up, so every argument must be a non-null view from the same inflated tree.
 */
public final class GiftItemGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final FrameLayout flameContainer;

  @NonNull
  public final MarqueeTextView giftName;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final NumTextView numberText;

  @NonNull
  public final SvgaView svgaAnimation;

  @NonNull
  public final MarqueeTextView senderName;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Arguments are stored in the order given. Two MarqueeTextView and two ConstraintLayout
   * parameters share a type, so swapping them still compiles but binds the wrong view.
   */
  public GiftItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView giftImage,
      @NonNull FrameLayout flameContainer, @NonNull MarqueeTextView giftName,
      @NonNull ImageView badgeImage, @NonNull ConstraintLayout contentLayout,
      @NonNull CircleImageView avatarImage, @NonNull LinearLayout tagLayout,
      @NonNull NumTextView numberText, @NonNull SvgaView svgaAnimation,
      @NonNull MarqueeTextView senderName, @NonNull TextView priceText,
      @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.flameContainer = flameContainer;
    this.giftName = giftName;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.tagLayout = tagLayout;
    this.numberText = numberText;
    this.svgaAnimation = svgaAnimation;
    this.senderName = senderName;
    this.priceText = priceText;
    this.countText = countText;
  }

  /**
   * Returns the outer ConstraintLayout, not contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.flame_container;
      FrameLayout flameContainer = ViewBindings.findChildViewById(rootView, id);
      if (flameContainer == null) {
        break missingId;
      }

      id = R.id.gift_name;
      MarqueeTextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.number_text;
      NumTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.svga_animation;
      SvgaView svgaAnimation = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnimation == null) {
        break missingId;
      }

      id = R.id.sender_name;
      MarqueeTextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new GiftItemGiftBinding((ConstraintLayout) rootView, giftImage, flameContainer,
          giftName, badgeImage, contentLayout, avatarImage, tagLayout, numberText, svgaAnimation,
          senderName, priceText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
