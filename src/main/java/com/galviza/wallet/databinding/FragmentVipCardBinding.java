/*
 * Binds the fragment_vip_card layout: a ConstraintLayout container, an EffectsHeaderView, three
 * image views and seven text views, all under a FrameLayout root. Both inflate paths end in bind.
 * bind checks eleven ids in a fixed order and builds the instance only when all of them resolve.
 * The first id that fails to resolve stops the chain and is reported by its resource name in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

public final class FragmentVipCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * EffectsHeaderView comes from the com.galviza.audiolive.common.widget package, yet bind finds
   * it by id the same way as the platform views, and the generic lookup gives it its type.
   */
  @NonNull
  public final EffectsHeaderView vipHeader;

  @NonNull
  public final TextView vipNickname;

  @NonNull
  public final ImageView vipSIcon;

  @NonNull
  public final ImageView vipLevelBIv;

  @NonNull
  public final ImageView vipDiamondIv;

  @NonNull
  public final TextView isReachedTv;

  @NonNull
  public final TextView vipExp;

  @NonNull
  public final TextView vipExpNum;

  @NonNull
  public final TextView vipExpLastNum;

  @NonNull
  public final TextView vipExpLastTip;

  /**
   * The constructor takes the root plus all eleven children in the order bind finds them. Adding a
   * view means changing the fields, this signature and the lookup chain together.
   */
  private FragmentVipCardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cardContainer, @NonNull EffectsHeaderView vipHeader, @NonNull TextView vipNickname, @NonNull ImageView vipSIcon, @NonNull ImageView vipLevelBIv, @NonNull ImageView vipDiamondIv, @NonNull TextView isReachedTv, @NonNull TextView vipExp, @NonNull TextView vipExpNum, @NonNull TextView vipExpLastNum, @NonNull TextView vipExpLastTip) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.vipHeader = vipHeader;
    this.vipNickname = vipNickname;
    this.vipSIcon = vipSIcon;
    this.vipLevelBIv = vipLevelBIv;
    this.vipDiamondIv = vipDiamondIv;
    this.isReachedTv = isReachedTv;
    this.vipExp = vipExp;
    this.vipExpNum = vipExpNum;
    this.vipExpLastNum = vipExpLastNum;
    this.vipExpLastTip = vipExpLastTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only shapes the root's layout params; addView below
    // runs only for a true attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if vip_diamond_iv is absent, id holds R.id.vip_diamond_iv at the break. The
      // five lookups after it, from is_reached_tv to vip_exp_last_tip, never run.
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.vip_header;
      EffectsHeaderView vipHeader = ViewBindings.findChildViewById(rootView, id);
      if (vipHeader == null) {
        break missingId;
      }

      id = R.id.vip_nickname;
      TextView vipNickname = ViewBindings.findChildViewById(rootView, id);
      if (vipNickname == null) {
        break missingId;
      }

      id = R.id.vip_s_icon;
      ImageView vipSIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipSIcon == null) {
        break missingId;
      }

      id = R.id.vip_level_b_iv;
      ImageView vipLevelBIv = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelBIv == null) {
        break missingId;
      }

      id = R.id.vip_diamond_iv;
      ImageView vipDiamondIv = ViewBindings.findChildViewById(rootView, id);
      if (vipDiamondIv == null) {
        break missingId;
      }

      id = R.id.is_reached_tv;
      TextView isReachedTv = ViewBindings.findChildViewById(rootView, id);
      if (isReachedTv == null) {
        break missingId;
      }

      id = R.id.vip_exp;
      TextView vipExp = ViewBindings.findChildViewById(rootView, id);
      if (vipExp == null) {
        break missingId;
      }

      id = R.id.vip_exp_num;
      TextView vipExpNum = ViewBindings.findChildViewById(rootView, id);
      if (vipExpNum == null) {
        break missingId;
      }

      id = R.id.vip_exp_last_num;
      TextView vipExpLastNum = ViewBindings.findChildViewById(rootView, id);
      if (vipExpLastNum == null) {
        break missingId;
      }

      id = R.id.vip_exp_last_tip;
      TextView vipExpLastTip = ViewBindings.findChildViewById(rootView, id);
      if (vipExpLastTip == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws a ClassCastException even
      // though all eleven children were found.
      return new FragmentVipCardBinding((FrameLayout) rootView, cardContainer, vipHeader, vipNickname, vipSIcon, vipLevelBIv, vipDiamondIv, isReachedTv, vipExp, vipExpNum, vipExpLastNum, vipExpLastTip);
    }
    // getResourceName gives the package:id/entry form of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
