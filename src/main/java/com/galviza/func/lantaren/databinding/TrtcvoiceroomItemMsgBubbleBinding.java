/*
 * Binds a chat-bubble message row. bind looks up nine children under a ConstraintLayout root in a
 * fixed order and turns the sfl child into a nested AutoItemMarkAllBinding. The binding is built
 * only when every step succeeds, and the first missing id is reported by resource name in a
 * NullPointerException. Several fields are named differently from their ids, such as customButton
 * for btn_custom, contentLayout for fl_content and badgeList for rv_badge.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;

public final class TrtcvoiceroomItemMsgBubbleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView customButton;

  @NonNull
  public final FrameLayout flBubble;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * ivIcon and ivIconRight share the type EffectsHeaderView, so swapping them in the constructor
   * still compiles.
   */
  @NonNull
  public final EffectsHeaderView ivIcon;

  @NonNull
  public final EffectsHeaderView ivIconRight;

  @NonNull
  public final LinearLayout contextLayout;

  @NonNull
  public final RecyclerView badgeList;

  /**
   * A nested binding built from the view with id sfl, not that view itself.
   */
  @NonNull
  public final AutoItemMarkAllBinding sfl;

  @NonNull
  public final LightTextViewV2 tvUserName;

  /**
   * Arguments are positional in field order; flBubble and contentLayout are both FrameLayout and
   * can be swapped without a compile error.
   */
  public TrtcvoiceroomItemMsgBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customButton, @NonNull FrameLayout flBubble,
      @NonNull FrameLayout contentLayout, @NonNull EffectsHeaderView ivIcon,
      @NonNull EffectsHeaderView ivIconRight, @NonNull LinearLayout contextLayout,
      @NonNull RecyclerView badgeList, @NonNull AutoItemMarkAllBinding sfl,
      @NonNull LightTextViewV2 tvUserName) {
    this.rootView = rootView;
    this.customButton = customButton;
    this.flBubble = flBubble;
    this.contentLayout = contentLayout;
    this.ivIcon = ivIcon;
    this.ivIconRight = ivIconRight;
    this.contextLayout = contextLayout;
    this.badgeList = badgeList;
    this.sfl = sfl;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcvoiceroomItemMsgBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the failing view. For
    // example, a missing rv_badge is reported as that entry even though the six lookups before it
    // succeeded.
    missingId: {
      id = R.id.btn_custom;
      TextView customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.fl_bubble;
      FrameLayout flBubble = ViewBindings.findChildViewById(rootView, id);
      if (flBubble == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      EffectsHeaderView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_right;
      EffectsHeaderView ivIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRight == null) {
        break missingId;
      }

      id = R.id.ll_context;
      LinearLayout contextLayout = ViewBindings.findChildViewById(rootView, id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.rv_badge;
      RecyclerView badgeList = ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      id = R.id.sfl;
      // Looked up as a plain View because it is only handed to AutoItemMarkAllBinding.bind.
      View sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }
      // Runs before tv_user_name is checked, so any exception thrown inside this nested bind
      // surfaces first and skips the outer missing-id report.
      AutoItemMarkAllBinding binding_sfl = AutoItemMarkAllBinding.bind(sfl);

      id = R.id.tv_user_name;
      LightTextViewV2 tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Stores binding_sfl, not the sfl view; the root cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new TrtcvoiceroomItemMsgBubbleBinding((ConstraintLayout) rootView, customButton,
          flBubble, contentLayout, ivIcon, ivIconRight, contextLayout, badgeList,
          binding_sfl, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
