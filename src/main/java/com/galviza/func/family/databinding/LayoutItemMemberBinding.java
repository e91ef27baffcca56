/*
 * Maps the layout_item_member layout, whose root must be a ConstraintLayout, to typed fields.
 * Eight fields are views found by ID. The views under user_age and fl_tags are instead wrapped in
 * UserItemAgeCommonBinding and AutoItemMarkAllBinding. Both inflate overloads hand the inflated
 * root to bind, which resolves the IDs in field order. bind throws on the first absent one, so a
 * returned binding has all ten fields set.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

public final class LayoutItemMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final UserItemAgeCommonBinding userAge;

  @NonNull
  public final AutoItemMarkAllBinding flTags;

  @NonNull
  public final RecyclerView rvBadge;

  /**
   * Used only by bind after every lookup and both nested binds have succeeded; it assigns fields
   * and checks nothing.
   */
  private LayoutItemMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRank, @NonNull TextView tvRank, @NonNull ImageView deleteIv, @NonNull EffectsHeaderView ivHeader, @NonNull TextView tvName, @NonNull TextView tvRule, @NonNull TextView tvExp, @NonNull UserItemAgeCommonBinding userAge, @NonNull AutoItemMarkAllBinding flTags, @NonNull RecyclerView rvBadge) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.tvRank = tvRank;
    this.deleteIv = deleteIv;
    this.ivHeader = ivHeader;
    this.tvName = tvName;
    this.tvRule = tvRule;
    this.tvExp = tvExp;
    this.userAge = userAge;
    this.flTags = flTags;
    this.rvBadge = rvBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so root stays the layout root; the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.layout_item_member, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMemberBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early break, it holds the ID to report.
    int id;
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.user_age;
      // Found as a plain View and passed straight to UserItemAgeCommonBinding.bind; an exception
      // from that call propagates before fl_tags is looked up.
      View userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }
      UserItemAgeCommonBinding binding_userAge = UserItemAgeCommonBinding.bind(userAge);

      id = R.id.fl_tags;
      View flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }
      // Same pattern as user_age: only the nested binding built from the fl_tags view is kept.
      AutoItemMarkAllBinding binding_flTags = AutoItemMarkAllBinding.bind(flTags);

      id = R.id.rv_badge;
      RecyclerView rvBadge = ViewBindings.findChildViewById(rootView, id);
      if (rvBadge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutItemMemberBinding((ConstraintLayout) rootView, ivRank, tvRank, deleteIv, ivHeader, tvName, tvRule, tvExp, binding_userAge, binding_flTags, rvBadge);
    }
    // Example: if every view up to fl_tags is found but rv_badge is not, id equals R.id.rv_badge
    // and the message ends in ":id/rv_badge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
