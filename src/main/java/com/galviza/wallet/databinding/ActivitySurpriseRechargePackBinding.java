/*
 * Binds the activity_surprise_recharge_pack layout, a FrameLayout root holding the button_close
 * ImageView, the tv_title, tv_subtitle and tv_off TextViews, a CommonCountDownView, the rv_list
 * RecyclerView, the draw_button TextView and an SvgaView, to eight typed fields. inflate builds
 * the tree and passes its root to bind, which looks each child up in a fixed order and builds the
 * binding only when all eight are found. A failed lookup stops the search at once and throws a
 * NullPointerException naming that view.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.CommonCountDownView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class ActivitySurpriseRechargePackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final CommonCountDownView countDown;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView drawButton;

  @NonNull
  public final SvgaView svgaHand;

  private ActivitySurpriseRechargePackBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonClose, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull CommonCountDownView countDown, @NonNull TextView tvOff, @NonNull RecyclerView rvList, @NonNull TextView drawButton, @NonNull SvgaView svgaHand) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.countDown = countDown;
    this.tvOff = tvOff;
    this.rvList = rvList;
    this.drawButton = drawButton;
    this.svgaHand = svgaHand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurpriseRechargePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurpriseRechargePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToParent is false;
    // adding the root is done below so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_surprise_recharge_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurpriseRechargePackBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out of this labeled block on a null result,
    // so after the block id names the first missing view; if tv_title is absent, button_close has
    // passed and id stays R.id.tv_title.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.count_down;
      CommonCountDownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.draw_button;
      TextView drawButton = ViewBindings.findChildViewById(rootView, id);
      if (drawButton == null) {
        break missingId;
      }

      id = R.id.svga_hand;
      SvgaView svgaHand = ViewBindings.findChildViewById(rootView, id);
      if (svgaHand == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivitySurpriseRechargePackBinding((FrameLayout) rootView, buttonClose, tvTitle, tvSubtitle, countDown, tvOff, rvList, drawButton, svgaHand);
    }
    // getResourceName yields the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
