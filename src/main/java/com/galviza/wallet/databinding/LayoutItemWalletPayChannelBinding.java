/*
 * Inflates or wraps the layout with a ConstraintLayout root and holds five required children: a
 * channel name TextView, an icon, a description TextView, a MarqueeTextView tag and a plain
 * background View. bind checks them one by one before the private constructor runs, and both
 * inflate overloads finish in bind, so the fields are always filled.
 */
package com.galviza.wallet.databinding;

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
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

/**
 * View binding of layout_item_wallet_pay_channel.xml: one pay channel row of the coin store.
 */
public final class LayoutItemWalletPayChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView ivChannelIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MarqueeTextView tvTag;

  @NonNull
  public final View viewBg;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private LayoutItemWalletPayChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelName, @NonNull ImageView ivChannelIcon, @NonNull TextView tvDesc,
      @NonNull MarqueeTextView tvTag, @NonNull View viewBg) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.ivChannelIcon = ivChannelIcon;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWalletPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ size attributes, since no container exists
    // to build LayoutParams for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWalletPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw; with false, parent only shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_item_wallet_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWalletPayChannelBinding bind(@NonNull View rootView) {
    int id;
    // The first absent child ends the block by break, leaving id at that child; if tv_desc and
    // view_bg are both missing, only tv_desc is named.
    missingId: {
      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.iv_channel_icon;
      ImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The match is assigned to a MarqueeTextView, so an ordinary TextView under tv_tag throws
      // ClassCastException here instead of the missing-view error.
      MarqueeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws if bind is given a root of another type, even when all
      // five children exist.
      return new LayoutItemWalletPayChannelBinding((ConstraintLayout) rootView, channelName,
          ivChannelIcon, tvDesc, tvTag, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
