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

/**
 * Binding for a message bubble item. bind attaches to an already inflated view rather than
 * inflating one.
 */
public final class TrtcvoiceroomItemMsgBubbleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView customButton;

  @NonNull
  public final FrameLayout bubbleLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final EffectsHeaderView iconView;

  @NonNull
  public final EffectsHeaderView iconRightView;

  @NonNull
  public final LinearLayout contextLayout;

  @NonNull
  public final RecyclerView badgeList;

  /**
   * This is a nested binding built from the child with id sfl, not a view itself.
   */
  @NonNull
  public final AutoItemMarkAllBinding markAllBinding;

  @NonNull
  public final LightTextViewV2 userNameText;

  public TrtcvoiceroomItemMsgBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customButton, @NonNull FrameLayout bubbleLayout,
      @NonNull FrameLayout contentLayout, @NonNull EffectsHeaderView iconView,
      @NonNull EffectsHeaderView iconRightView, @NonNull LinearLayout contextLayout,
      @NonNull RecyclerView badgeList, @NonNull AutoItemMarkAllBinding markAllBinding,
      @NonNull LightTextViewV2 userNameText) {
    this.rootView = rootView;
    this.customButton = customButton;
    this.bubbleLayout = bubbleLayout;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.iconRightView = iconRightView;
    this.contextLayout = contextLayout;
    this.badgeList = badgeList;
    this.markAllBinding = markAllBinding;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast at the end throws ClassCastException.
   */
  @NonNull
  public static TrtcvoiceroomItemMsgBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first absent view. When several
    // are missing, the order of checks below decides which one is reported.
    missingId: {
      id = R.id.btn_custom;
      TextView customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.fl_bubble;
      FrameLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      EffectsHeaderView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_icon_right;
      EffectsHeaderView iconRightView = ViewBindings.findChildViewById(rootView, id);
      if (iconRightView == null) {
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
      // This is held as a plain View here; the typed nested binding is made from it just below.
      View markAllBinding = ViewBindings.findChildViewById(rootView, id);
      if (markAllBinding == null) {
        break missingId;
      }
      // This runs after sfl is found but before tv_user_name is checked, so it still runs when
      // that later lookup fails.
      AutoItemMarkAllBinding binding_markAllBinding = AutoItemMarkAllBinding.bind(markAllBinding);

      id = R.id.tv_user_name;
      LightTextViewV2 userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new TrtcvoiceroomItemMsgBubbleBinding((ConstraintLayout) rootView, customButton,
          bubbleLayout, contentLayout, iconView, iconRightView, contextLayout, badgeList,
          binding_markAllBinding, userNameText);
    }
    // getResourceName turns the int id into its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
