package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.soldaren.melnorix.R;

/**
 * Here svgaAnimation is the svgaplayer library's SVGAImageView, not the SvgaView used by the other
 * gift bindings.
 */
public final class LayoutGiftWallGalleryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final SVGAImageView svgaAnimation;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatImageView leftBadgeImage;

  @NonNull
  public final AppCompatImageView rightBadgeImage;

  @NonNull
  public final LinearLayoutCompat tagLayout;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * The four AppCompatImageView parameters (backgroundImage, topImage, leftBadgeImage,
   * rightBadgeImage) are matched by position only.
   */
  public LayoutGiftWallGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull SVGAImageView svgaAnimation,
      @NonNull AppCompatImageView topImage, @NonNull AppCompatImageView leftBadgeImage,
      @NonNull AppCompatImageView rightBadgeImage, @NonNull LinearLayoutCompat tagLayout,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.svgaAnimation = svgaAnimation;
    this.topImage = topImage;
    this.leftBadgeImage = leftBadgeImage;
    this.rightBadgeImage = rightBadgeImage;
    this.tagLayout = tagLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftWallGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_wall_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftWallGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.svga_animation;
      SVGAImageView svgaAnimation = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnimation == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.left_badge_image;
      AppCompatImageView leftBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (leftBadgeImage == null) {
        break missingId;
      }

      id = R.id.right_badge_image;
      AppCompatImageView rightBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (rightBadgeImage == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayoutCompat tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new LayoutGiftWallGalleryItemBinding((ConstraintLayout) rootView, backgroundImage,
          svgaAnimation, topImage, leftBadgeImage, rightBadgeImage, tagLayout, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
