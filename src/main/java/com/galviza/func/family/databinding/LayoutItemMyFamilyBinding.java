/*
 * Gives typed access to the nine child views of the layout_item_my_family layout, whose root must
 * be a ConstraintLayout. The inflate overloads create the layout and delegate to bind. bind
 * resolves each ID in a fixed order and either returns a binding with every field set or throws
 * for the first view it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

public final class LayoutItemMyFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * tv_tag1 and tv_tag_level both resolve to CustomTagView rather than TextView, so text must be
   * set through that type's own API.
   */
  @NonNull
  public final CustomTagView tvTag1;

  @NonNull
  public final CustomTagView tvTagLevel;

  @NonNull
  public final ImageView ivIcExp;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView enterTv;

  /**
   * Called only from bind once all nine lookups have succeeded.
   */
  private LayoutItemMyFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull EffectsHeaderView ivHeader, @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull CustomTagView tvTag1, @NonNull CustomTagView tvTagLevel, @NonNull ImageView ivIcExp, @NonNull TextView tvExp, @NonNull TextView rankTv, @NonNull TextView enterTv) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTag1 = tvTag1;
    this.tvTagLevel = tvTagLevel;
    this.ivIcExp = ivIcExp;
    this.tvExp = tvExp;
    this.rankTv = rankTv;
    this.enterTv = enterTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMyFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, keeping root as the layout root passed to bind.
    View root = inflater.inflate(R.layout.layout_item_my_family, parent, false);
    if (attachToParent) {
      // parent is required to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMyFamilyBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the missing one can be named after an early break.
    int id;
    missingId: {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      // Assigning to CustomTagView means a view of another class under tv_tag1 throws
      // ClassCastException here instead of reaching the null check.
      CustomTagView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_level;
      CustomTagView tvTagLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLevel == null) {
        break missingId;
      }

      id = R.id.iv_ic_exp;
      ImageView ivIcExp = ViewBindings.findChildViewById(rootView, id);
      if (ivIcExp == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.enter_tv;
      TextView enterTv = ViewBindings.findChildViewById(rootView, id);
      if (enterTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after all children were found.
      return new LayoutItemMyFamilyBinding((ConstraintLayout) rootView, ivHeader, tvName, tvNum, tvTag1, tvTagLevel, ivIcExp, tvExp, rankTv, enterTv);
    }
    // Example: with iv_ic_exp and tv_exp found but rank_tv absent, id equals R.id.rank_tv and the
    // message ends in ":id/rank_tv"; enter_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
