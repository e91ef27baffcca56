/*
 * Binds the layout_gift_wall_gallery_item layout to seven typed child views under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind, which looks up the
 * ids in a fixed order. bind throws naming the first absent id, and otherwise passes every view to
 * the constructor in the same order.
 */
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
 * Here gallerySvga is the svgaplayer library's SVGAImageView, not the SvgaView used by the other
 * gift bindings.
 */
public final class LayoutGiftWallGalleryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgItem;

  /**
   * bind requires the view under gallery_svga to be an SVGAImageView or a subclass; any other
   * class throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView gallerySvga;

  @NonNull
  public final AppCompatImageView ivGift1;

  @NonNull
  public final AppCompatImageView ivGift2;

  @NonNull
  public final AppCompatImageView ivGift3;

  /**
   * Typed as LinearLayoutCompat, so a plain LinearLayout under ll_bonus would fail the cast in
   * bind.
   */
  @NonNull
  public final LinearLayoutCompat llBonus;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The four AppCompatImageView parameters (bgItem, ivGift1, ivGift2,
   * ivGift3) are matched by position only.
   */
  public LayoutGiftWallGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgItem, @NonNull SVGAImageView gallerySvga,
      @NonNull AppCompatImageView ivGift1, @NonNull AppCompatImageView ivGift2,
      @NonNull AppCompatImageView ivGift3, @NonNull LinearLayoutCompat llBonus,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.bgItem = bgItem;
    this.gallerySvga = gallerySvga;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.ivGift3 = ivGift3;
    this.llBonus = llBonus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * A given parent only provides layout params at inflation; addView attaches the root when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutGiftWallGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_wall_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is bg_item, gallery_svga, iv_gift1, iv_gift2, iv_gift3, ll_bonus, tv_name. Example: if
   * iv_gift2 is absent, the block exits with id set to iv_gift2, the message ends in id/iv_gift2,
   * and iv_gift3 onward are never searched.
   */
  @NonNull
  public static LayoutGiftWallGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_item;
      AppCompatImageView bgItem = ViewBindings.findChildViewById(rootView, id);
      if (bgItem == null) {
        break missingId;
      }

      id = R.id.gallery_svga;
      SVGAImageView gallerySvga = ViewBindings.findChildViewById(rootView, id);
      if (gallerySvga == null) {
        break missingId;
      }

      id = R.id.iv_gift1;
      AppCompatImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.iv_gift2;
      AppCompatImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.iv_gift3;
      AppCompatImageView ivGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift3 == null) {
        break missingId;
      }

      id = R.id.ll_bonus;
      LinearLayoutCompat llBonus = ViewBindings.findChildViewById(rootView, id);
      if (llBonus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only with all seven views found; the root cast is the last step that can fail.
      return new LayoutGiftWallGalleryItemBinding((ConstraintLayout) rootView, bgItem,
          gallerySvga, ivGift1, ivGift2, ivGift3, llBonus, tvName);
    }
    // id still names the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
