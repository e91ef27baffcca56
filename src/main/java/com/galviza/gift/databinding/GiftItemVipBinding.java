/*
 * Binds the gift_item_vip layout to eleven typed child views and its ConstraintLayout root.
 * inflate builds the tree and calls bind, which resolves the ids in a fixed order. bind stops at
 * the first absent id with an exception naming it, and otherwise passes every view to the
 * constructor. The two CircleImageView avatars and the ConstraintLayout Group must all be present
 * for binding to succeed.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

public final class GiftItemVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MarqueeTextView nameText;

  /**
   * A ConstraintLayout Group, which draws nothing itself but applies its visibility to the views
   * it references; bind looks it up and requires it like any other view.
   */
  @NonNull
  public final Group vipGroup;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView crownImage;

  /**
   * Kept apart from avatarImage only by the ids ring_avatar_image and avatar_image, since both
   * have the same type.
   */
  @NonNull
  public final CircleImageView ringAvatarImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final SvgaView svgaAnimation;

  @NonNull
  public final View bgView;

  /**
   * Several parameters share a type (four ImageView, two CircleImageView, two MarqueeTextView), so
   * argument order alone decides which view lands in which field.
   */
  public GiftItemVipBinding(@NonNull ConstraintLayout rootView, @NonNull MarqueeTextView nameText,
      @NonNull Group vipGroup, @NonNull ImageView frameImage, @NonNull ImageView badgeImage,
      @NonNull CircleImageView avatarImage, @NonNull ImageView crownImage,
      @NonNull CircleImageView ringAvatarImage, @NonNull ImageView levelImage,
      @NonNull MarqueeTextView titleText, @NonNull SvgaView svgaAnimation, @NonNull View bgView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.vipGroup = vipGroup;
    this.frameImage = frameImage;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.crownImage = crownImage;
    this.ringAvatarImage = ringAvatarImage;
    this.levelImage = levelImage;
    this.titleText = titleText;
    this.svgaAnimation = svgaAnimation;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * A non-null parent only supplies layout params at inflation; attachment happens through addView
   * when attachToParent is true, which then needs that parent.
   */
  @NonNull
  public static GiftItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree that has name_text and vip_group but lacks frame_image breaks with id set to
   * frame_image; the message ends in id/frame_image and the eight later ids are never searched.
   */
  @NonNull
  public static GiftItemVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_text;
      MarqueeTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.vip_group;
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.frame_image;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.crown_image;
      ImageView crownImage = ViewBindings.findChildViewById(rootView, id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.ring_avatar_image;
      CircleImageView ringAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (ringAvatarImage == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.svga_animation;
      SvgaView svgaAnimation = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnimation == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // Reached only with all eleven views found, so the constructed binding has no null field.
      return new GiftItemVipBinding((ConstraintLayout) rootView, nameText, vipGroup, frameImage,
          badgeImage, avatarImage, crownImage, ringAvatarImage, levelImage, titleText,
          svgaAnimation, bgView);
    }
    // Reached only by a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
