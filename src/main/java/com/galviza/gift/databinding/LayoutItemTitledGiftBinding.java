/*
 * Binds the layout_item_titled_gift layout to eight typed child views under a ConstraintLayout
 * root. inflate builds the tree and calls bind, which checks the ids in declaration order. bind
 * throws naming the first absent id, and otherwise constructs the binding with the root cast to
 * ConstraintLayout.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.soldaren.melnorix.R;

public final class LayoutItemTitledGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain View, so any view class under divider_view satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView giftImage;

  /**
   * A nested ConstraintLayout under the root, found by content_layout; it is a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView badgeImage;

  /**
   * Uses the Material Components ShapeableImageView, so bind requires that class or a subclass
   * under cover_image.
   */
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * giftImage and badgeImage share AppCompatImageView, and titleText, subtitleText and priceText
   * share AppCompatTextView, so only position keeps each view in its field.
   */
  public LayoutItemTitledGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull AppCompatImageView giftImage,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView badgeImage,
      @NonNull ShapeableImageView coverImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.giftImage = giftImage;
    this.contentLayout = contentLayout;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent only shapes layout params during inflation; attachToParent true adds the root
   * afterwards and then needs parent to be non-null.
   */
  @NonNull
  public static LayoutItemTitledGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_titled_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with divider_view, gift_image and content_layout present but badge_image missing, the
   * block exits with id set to badge_image and the message ends in id/badge_image; cover_image
   * onward are not searched.
   */
  @NonNull
  public static LayoutItemTitledGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.badge_image;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // All eight lookups succeeded; only the root cast remains, and it throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new LayoutItemTitledGiftBinding((ConstraintLayout) rootView, dividerView, giftImage,
          contentLayout, badgeImage, coverImage, titleText, subtitleText, priceText);
    }
    // Reached only through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
