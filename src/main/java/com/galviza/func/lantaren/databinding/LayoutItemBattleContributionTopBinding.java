/*
 * Binds layout_item_battle_contribution_top, which holds three parallel slots numbered 1 to 3.
 * Each slot has a value text, a header image, a name text, an included sub-layout wrapped as
 * AutoItemMarkAllBinding, a click view and a container view. bind walks slot 1, then slot 2, then
 * slot 3, checking six ids per slot. It stops at the first missing one, so a built binding has all
 * eighteen children plus the root.
 */
package com.galviza.func.lantaren.databinding;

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
import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;

/**
 * Views of layout/layout_item_battle_contribution_top.xml.
 */
public final class LayoutItemBattleContributionTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView battleValueTop1;

  @NonNull
  public final ImageView ivHeaderTop1;

  @NonNull
  public final TextView nameTop1;

  /**
   * Not a view but a nested binding. It comes from passing the view found under the sfl id to
   * AutoItemMarkAllBinding.bind.
   */
  @NonNull
  public final AutoItemMarkAllBinding sfl;

  /**
   * Kept as plain View; the code places no type requirement on it beyond being a view.
   */
  @NonNull
  public final View top1Click;

  @NonNull
  public final View top1Container;

  @NonNull
  public final TextView battleValueTop2;

  @NonNull
  public final ImageView ivHeaderTop2;

  @NonNull
  public final TextView nameTop2;

  @NonNull
  public final AutoItemMarkAllBinding sfl2;

  @NonNull
  public final View top2Click;

  @NonNull
  public final View top2Container;

  @NonNull
  public final TextView battleValueTop3;

  @NonNull
  public final ImageView ivHeaderTop3;

  @NonNull
  public final TextView nameTop3;

  @NonNull
  public final AutoItemMarkAllBinding sfl3;

  @NonNull
  public final View top3Click;

  @NonNull
  public final View top3Container;

  /**
   * Private, so bind is the only way to create an instance and the null checks cannot be bypassed.
   */
  private LayoutItemBattleContributionTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView battleValueTop1, @NonNull ImageView ivHeaderTop1, @NonNull TextView nameTop1, @NonNull AutoItemMarkAllBinding sfl, @NonNull View top1Click, @NonNull View top1Container, @NonNull TextView battleValueTop2, @NonNull ImageView ivHeaderTop2, @NonNull TextView nameTop2, @NonNull AutoItemMarkAllBinding sfl2, @NonNull View top2Click, @NonNull View top2Container, @NonNull TextView battleValueTop3, @NonNull ImageView ivHeaderTop3, @NonNull TextView nameTop3, @NonNull AutoItemMarkAllBinding sfl3, @NonNull View top3Click, @NonNull View top3Container) {
    this.rootView = rootView;
    this.battleValueTop1 = battleValueTop1;
    this.ivHeaderTop1 = ivHeaderTop1;
    this.nameTop1 = nameTop1;
    this.sfl = sfl;
    this.top1Click = top1Click;
    this.top1Container = top1Container;
    this.battleValueTop2 = battleValueTop2;
    this.ivHeaderTop2 = ivHeaderTop2;
    this.nameTop2 = nameTop2;
    this.sfl2 = sfl2;
    this.top2Click = top2Click;
    this.top2Container = top2Container;
    this.battleValueTop3 = battleValueTop3;
    this.ivHeaderTop3 = ivHeaderTop3;
    this.nameTop3 = nameTop3;
    this.sfl3 = sfl3;
    this.top3Click = top3Click;
    this.top3Container = top3Container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBattleContributionTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBattleContributionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_battle_contribution_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBattleContributionTopBinding bind(@NonNull View rootView) {
    int id;
    // Because slots are checked in order, a missing id in slot 1 is always the one reported, even
    // when later slots also lack views. For example, if name_top1 and top3_click are both absent,
    // the message names name_top1.
    missingId: {
      id = R.id.battle_value_top1;
      TextView battleValueTop1 = ViewBindings.findChildViewById(rootView, id);
      if (battleValueTop1 == null) {
        break missingId;
      }

      id = R.id.iv_header_top1;
      ImageView ivHeaderTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTop1 == null) {
        break missingId;
      }

      id = R.id.name_top1;
      TextView nameTop1 = ViewBindings.findChildViewById(rootView, id);
      if (nameTop1 == null) {
        break missingId;
      }

      id = R.id.sfl;
      // The included sub-layout is first found as a plain View by its include id. A missing
      // include is reported as sfl through the normal break path, before any nested binding is
      // attempted.
      View sflView = ViewBindings.findChildViewById(rootView, id);
      if (sflView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, ahead of the remaining slot-1
      // lookups. Any exception it raises therefore surfaces before a missing top1_click or
      // top1_container would be reported.
      AutoItemMarkAllBinding sfl = AutoItemMarkAllBinding.bind(sflView);

      id = R.id.top1_click;
      View top1Click = ViewBindings.findChildViewById(rootView, id);
      if (top1Click == null) {
        break missingId;
      }

      id = R.id.top1_container;
      View top1Container = ViewBindings.findChildViewById(rootView, id);
      if (top1Container == null) {
        break missingId;
      }

      id = R.id.battle_value_top2;
      TextView battleValueTop2 = ViewBindings.findChildViewById(rootView, id);
      if (battleValueTop2 == null) {
        break missingId;
      }

      id = R.id.iv_header_top2;
      ImageView ivHeaderTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTop2 == null) {
        break missingId;
      }

      id = R.id.name_top2;
      TextView nameTop2 = ViewBindings.findChildViewById(rootView, id);
      if (nameTop2 == null) {
        break missingId;
      }

      id = R.id.sfl2;
      View sfl2View = ViewBindings.findChildViewById(rootView, id);
      if (sfl2View == null) {
        break missingId;
      }
      // Same two-step handling for slot 2: the null check reports sfl2, then the found view is
      // bound as AutoItemMarkAllBinding ahead of the top2_click and top2_container lookups.
      AutoItemMarkAllBinding sfl2 = AutoItemMarkAllBinding.bind(sfl2View);

      id = R.id.top2_click;
      View top2Click = ViewBindings.findChildViewById(rootView, id);
      if (top2Click == null) {
        break missingId;
      }

      id = R.id.top2_container;
      View top2Container = ViewBindings.findChildViewById(rootView, id);
      if (top2Container == null) {
        break missingId;
      }

      id = R.id.battle_value_top3;
      TextView battleValueTop3 = ViewBindings.findChildViewById(rootView, id);
      if (battleValueTop3 == null) {
        break missingId;
      }

      id = R.id.iv_header_top3;
      ImageView ivHeaderTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTop3 == null) {
        break missingId;
      }

      id = R.id.name_top3;
      TextView nameTop3 = ViewBindings.findChildViewById(rootView, id);
      if (nameTop3 == null) {
        break missingId;
      }

      id = R.id.sfl3;
      View sfl3View = ViewBindings.findChildViewById(rootView, id);
      if (sfl3View == null) {
        break missingId;
      }
      // Slot 3's include is wrapped the same way. Each slot's field holds its own nested binding,
      // so sfl, sfl2 and sfl3 refer to three separate sub-trees.
      AutoItemMarkAllBinding sfl3 = AutoItemMarkAllBinding.bind(sfl3View);

      id = R.id.top3_click;
      View top3Click = ViewBindings.findChildViewById(rootView, id);
      if (top3Click == null) {
        break missingId;
      }

      id = R.id.top3_container;
      View top3Container = ViewBindings.findChildViewById(rootView, id);
      if (top3Container == null) {
        break missingId;
      }

      // Arguments are grouped slot by slot to match the constructor. The three slots share the
      // same types, so moving a slot-2 view into a slot-1 position would compile yet wire the
      // wrong views.
      return new LayoutItemBattleContributionTopBinding((ConstraintLayout) rootView, battleValueTop1, ivHeaderTop1, nameTop1, sfl, top1Click, top1Container, battleValueTop2, ivHeaderTop2, nameTop2, sfl2, top2Click, top2Container, battleValueTop3, ivHeaderTop3, nameTop3, sfl3, top3Click, top3Container);
    }
    // The id left from the failing step becomes a resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
