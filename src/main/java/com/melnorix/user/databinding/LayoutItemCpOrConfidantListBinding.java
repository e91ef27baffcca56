package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.GradientColorTextView;

/**
 * Field names differ from the layout ids bind looks up. iv_heart fills heartIcon, iv_invite_bg
 * fills inviteBg, iv_star fills starIcon, rv fills recyclerView, and tv_title fills titleText.
 */
public final class LayoutItemCpOrConfidantListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView heartIcon;

  @NonNull
  public final AppCompatImageView inviteBg;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GradientColorTextView titleText;

  public LayoutItemCpOrConfidantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView heartIcon, @NonNull AppCompatImageView inviteBg,
      @NonNull AppCompatImageView starIcon, @NonNull RecyclerView recyclerView,
      @NonNull GradientColorTextView titleText) {
    this.rootView = rootView;
    this.heartIcon = heartIcon;
    this.inviteBg = inviteBg;
    this.starIcon = starIcon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCpOrConfidantListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the exception names the missing view.
      id = R.id.iv_heart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_invite_bg;
      AppCompatImageView ivInviteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBg == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title must be a GradientColorTextView in the layout. A plain TextView there fails at
      // this assignment with ClassCastException.
      GradientColorTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new LayoutItemCpOrConfidantListBinding((ConstraintLayout) rootView, ivHeart, ivInviteBg,
          ivStar, rv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutItemCpOrConfidantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_cp_or_confidant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
