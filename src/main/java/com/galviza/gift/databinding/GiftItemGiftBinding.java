/*
 * Gives final, typed references to the views of the gift_item_gift layout, so callers do not
 * repeat id lookups. inflate builds the view tree, optionally attaches it, and hands the root to
 * bind. bind resolves twelve child views by id in a fixed order, casts the root to
 * ConstraintLayout and passes everything to the constructor. If a child is absent, bind throws an
 * exception naming the first absent id, so a returned binding never holds a null view.
 */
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

public final class GiftItemGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView card;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final MarqueeTextView giftName;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Resolved from gift_top_layout beneath the root; bind throws ClassCastException if the view
   * with that id is not a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout giftTopLayout;

  @NonNull
  public final CircleImageView header;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final NumTextView numberText;

  @NonNull
  public final SvgaView svgaAnimation;

  @NonNull
  public final MarqueeTextView toName;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatTextView tvTitled;

  /**
   * Stores the arguments without checking them; the NonNull annotations are not enforced at
   * runtime, so only instances built by bind are known to hold no null view.
   */
  public GiftItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView card,
      @NonNull FrameLayout flHeader, @NonNull MarqueeTextView giftName,
      @NonNull ImageView badgeImage, @NonNull ConstraintLayout giftTopLayout,
      @NonNull CircleImageView header, @NonNull LinearLayout llNum,
      @NonNull NumTextView numberText, @NonNull SvgaView svgaAnimation,
      @NonNull MarqueeTextView toName, @NonNull TextView priceText,
      @NonNull AppCompatTextView tvTitled) {
    this.rootView = rootView;
    this.card = card;
    this.flHeader = flHeader;
    this.giftName = giftName;
    this.badgeImage = badgeImage;
    this.giftTopLayout = giftTopLayout;
    this.header = header;
    this.llNum = llNum;
    this.numberText = numberText;
    this.svgaAnimation = svgaAnimation;
    this.toName = toName;
    this.priceText = priceText;
    this.tvTitled = tvTitled;
  }

  /**
   * Returns the outer ConstraintLayout, not giftTopLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent only supplies layout params for the
   * root, then attaches with addView when attachToParent is true; that case needs a non-null
   * parent. With parent null, the root gets no parent-derived layout params.
   */
  @NonNull
  public static GiftItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a child is missing the exception is thrown
    // with the root already attached to parent.
    return bind(root);
  }

  /**
   * Looks the ids up in declaration order and stops at the first absent one, so when several are
   * missing only the earliest is reported. Example: with card and fl_header present but gift_name
   * and price_text absent, the block breaks with id set to gift_name and the message ends in
   * id/gift_name.
   */
  @NonNull
  public static GiftItemGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      // findChildViewById is generic, so this assignment carries a cast: a view of another class
      // under the card id throws ClassCastException instead of being reported as missing.
      AppCompatImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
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

      id = R.id.gift_top_layout;
      ConstraintLayout giftTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftTopLayout == null) {
        break missingId;
      }

      id = R.id.header;
      CircleImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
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

      id = R.id.to_name;
      MarqueeTextView toName = ViewBindings.findChildViewById(rootView, id);
      if (toName == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_titled;
      AppCompatTextView tvTitled = ViewBindings.findChildViewById(rootView, id);
      if (tvTitled == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed, so a root of the wrong class
      // surfaces as ClassCastException, not as a missing-id error.
      return new GiftItemGiftBinding((ConstraintLayout) rootView, card, flHeader,
          giftName, badgeImage, giftTopLayout, header, llNum, numberText, svgaAnimation,
          toName, priceText, tvTitled);
    }
    // getResourceName renders the numeric id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
