/*
 * Binds a ConstraintLayout list block that has heart, background and star images, a RecyclerView
 * and a gradient title. bind is declared before inflate here, but inflate still delegates to it
 * after building layout_item_cp_or_confidant_list. bind checks five ids in a fixed order. On the
 * first absent id it throws a NullPointerException carrying that id's resource name; otherwise
 * every view goes to the constructor.
 */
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
 * Field names differ from the layout ids bind looks up. iv_heart fills ivHeart, iv_invite_bg
 * fills ivListBg, iv_star fills ivStar, rv fills rvList, and tv_title fills tvTitle.
 */
public final class LayoutItemCpOrConfidantListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivListBg;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final GradientColorTextView tvTitle;

  public LayoutItemCpOrConfidantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHeart, @NonNull AppCompatImageView ivListBg,
      @NonNull AppCompatImageView ivStar, @NonNull RecyclerView rvList,
      @NonNull GradientColorTextView tvTitle) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.ivListBg = ivListBg;
    this.ivStar = ivStar;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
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
      id = R.id.iv_heart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_invite_bg;
      // The local variable keeps the id's name, ivInviteBg, and is passed in the ivListBg position
      // of the constructor. Reordering the arguments would silently swap the three image fields,
      // because all three share one type.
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
      // tv_title must be a GradientColorTextView, because the generic lookup casts to the declared
      // type.
      GradientColorTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutItemCpOrConfidantListBinding((ConstraintLayout) rootView, ivHeart, ivInviteBg,
          ivStar, rv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with attachToParent false and then adds the root itself when asked. A true flag with
   * a null parent fails at addView.
   */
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
