/*
 * Inflates or binds the widget_lucky_gift_banner_v2 layout and keeps twelve of its descendants as
 * final fields, alongside the ConstraintLayout root. Both inflate overloads end in bind, so every
 * instance, however created, has passed the same twelve lookups. bind checks them in field order
 * and throws on the first absent id, naming it.
 */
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
  public final LuckyGiftAddNumTextView addNum;

  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final SvgaView bannerBg;

  @NonNull
  public final SvgaView giftIv;

  @NonNull
  public final SvgaView giftLIv;

  @NonNull
  public final ImageView qsIcon;

  /**
   * maxProgress and minProgress are plain TextViews, separate from the progress widget. Nothing in
   * this class links their text to it.
   */
  @NonNull
  public final TextView maxProgress;

  @NonNull
  public final TextView minProgress;

  @NonNull
  public final LuckyGiftProgressView progress;

  /**
   * Shares its type with addNum but is a distinct field; the numeric suffix is the only thing
   * telling them apart.
   */
  @NonNull
  public final LuckyGiftAddNumTextView round;

  @NonNull
  public final TextView receiverCount;

  @NonNull
  public final TextView senderCount;
  
  /**
   * The compiler treats parameters of the same type as interchangeable: three SvgaViews, four
   * TextViews, two LuckyGiftAddNumTextViews and two ConstraintLayouts. Argument order must
   * therefore follow the field list.
   */
  public WidgetLuckyGiftBannerV2Binding(@NonNull ConstraintLayout rootLayout, @NonNull LuckyGiftAddNumTextView addNum, @NonNull ConstraintLayout clickArea, @NonNull SvgaView bannerBg, @NonNull SvgaView giftIv, @NonNull SvgaView giftLIv, @NonNull ImageView qsIcon, @NonNull TextView maxProgress, @NonNull TextView minProgress, @NonNull LuckyGiftProgressView progress, @NonNull LuckyGiftAddNumTextView round, @NonNull TextView receiverCount, @NonNull TextView senderCount) {
    this.rootLayout = rootLayout;
    this.addNum = addNum;
    this.clickArea = clickArea;
    this.bannerBg = bannerBg;
    this.giftIv = giftIv;
    this.giftLIv = giftLIv;
    this.qsIcon = qsIcon;
    this.maxProgress = maxProgress;
    this.minProgress = minProgress;
    this.progress = progress;
    this.round = round;
    this.receiverCount = receiverCount;
    this.senderCount = senderCount;
  }

  /**
   * Returns rootLayout, not clickArea, although both are ConstraintLayouts.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WidgetLuckyGiftBannerV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLuckyGiftBannerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false attach flag lets the inflater build the root's layout params
    // from parent. The addView below attaches only on request, and that branch needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_lucky_gift_banner_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated root itself, not a child of it. Lookups search only its
   * descendants, and the result is cast to ConstraintLayout.
   */
  @NonNull
  public static WidgetLuckyGiftBannerV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_num;
      LuckyGiftAddNumTextView addNum = ViewBindings.findChildViewById(rootView, id);
      if (addNum == null) {
        break missingId;
      }

      id = R.id.click_area;
      ConstraintLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.banner_bg;
      SvgaView bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.gift_iv;
      SvgaView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.gift_l_iv;
      SvgaView giftLIv = ViewBindings.findChildViewById(rootView, id);
      if (giftLIv == null) {
        break missingId;
      }

      id = R.id.qs_icon;
      ImageView qsIcon = ViewBindings.findChildViewById(rootView, id);
      if (qsIcon == null) {
        break missingId;
      }

      id = R.id.max_progress;
      TextView maxProgress = ViewBindings.findChildViewById(rootView, id);
      if (maxProgress == null) {
        break missingId;
      }

      id = R.id.min_progress;
      TextView minProgress = ViewBindings.findChildViewById(rootView, id);
      if (minProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with the progress id that is not a LuckyGiftProgressView fails this generic
      // assignment with ClassCastException.
      LuckyGiftProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.round;
      LuckyGiftAddNumTextView round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      id = R.id.receiver_count;
      TextView receiverCount = ViewBindings.findChildViewById(rootView, id);
      if (receiverCount == null) {
        break missingId;
      }

      id = R.id.sender_count;
      TextView senderCount = ViewBindings.findChildViewById(rootView, id);
      if (senderCount == null) {
        break missingId;
      }

      // clickArea was found below rootView, so it is never the same instance as the root passed
      // first.
      return new WidgetLuckyGiftBannerV2Binding((ConstraintLayout) rootView, addNum,
          clickArea, bannerBg, giftIv, giftLIv, qsIcon,
          maxProgress, minProgress, progress, round, receiverCount, senderCount);
    }
    // Example: if everything up to qs_icon is present but max_progress is absent, six lookups
    // succeed and id is R.id.max_progress. The remaining five ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
