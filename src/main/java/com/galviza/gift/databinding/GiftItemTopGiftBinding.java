/*
 * Binds the gift_item_top_gift layout and keeps its root in a field named rootLayout rather than
 * rootView. inflate builds the tree and calls bind, which finds nine child views by id in a fixed
 * order. If an id is absent, bind throws naming the first one; otherwise it casts the root and
 * fills the final fields through the constructor.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.NumTextView;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

public final class GiftItemTopGiftBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final NumTextView numberText;

  @NonNull
  public final SvgaView svgaAnimation;

  @NonNull
  public final MarqueeTextView nameText;

  /**
   * Declared as plain View, so any view class under bg_view satisfies bind, and callers get only
   * View methods without a further cast.
   */
  @NonNull
  public final View bgView;

  /**
   * coverImage and rankImage are both ImageView, and titleText and nameText are both
   * MarqueeTextView, so only position keeps them apart.
   */
  public GiftItemTopGiftBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView coverImage,
      @NonNull MarqueeTextView titleText, @NonNull ImageView rankImage,
      @NonNull CircleImageView avatarImage, @NonNull LinearLayout tagLayout,
      @NonNull NumTextView numberText, @NonNull SvgaView svgaAnimation,
      @NonNull MarqueeTextView nameText, @NonNull View bgView) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.rankImage = rankImage;
    this.avatarImage = avatarImage;
    this.tagLayout = tagLayout;
    this.numberText = numberText;
    this.svgaAnimation = svgaAnimation;
    this.nameText = nameText;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * parent is used for layout params at inflation; the explicit addView runs only when
   * attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static GiftItemTopGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_item_top_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a view tree with cover_image through svga_animation but no name_text breaks out with
   * id set to name_text, so the message ends in id/name_text and bg_view is never looked up.
   */
  @NonNull
  public static GiftItemTopGiftBinding bind(@NonNull View rootLayout) {
    int id;
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootLayout, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      MarqueeTextView titleText = ViewBindings.findChildViewById(rootLayout, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rank_image;
      ImageView rankImage = ViewBindings.findChildViewById(rootLayout, id);
      if (rankImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootLayout, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootLayout, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.number_text;
      NumTextView numberText = ViewBindings.findChildViewById(rootLayout, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.svga_animation;
      SvgaView svgaAnimation = ViewBindings.findChildViewById(rootLayout, id);
      if (svgaAnimation == null) {
        break missingId;
      }

      id = R.id.name_text;
      MarqueeTextView nameText = ViewBindings.findChildViewById(rootLayout, id);
      if (nameText == null) {
        break missingId;
      }

      // Checked last, so a tree missing both cover_image and bg_view reports only cover_image.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootLayout, id);
      if (bgView == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a wrong root class never hides a missing id.
      return new GiftItemTopGiftBinding((ConstraintLayout) rootLayout, coverImage, titleText,
          rankImage, avatarImage, tagLayout, numberText, svgaAnimation, nameText, bgView);
    }
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
