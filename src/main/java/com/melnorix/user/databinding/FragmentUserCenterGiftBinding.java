/*
 * Binds fragment_user_center_gift, which has a NestedScrollView, an SVGAImageView, three
 * AppCompatTextViews and a RecyclerView under a ConstraintLayout root. inflate creates the tree,
 * attaches it only on request and delegates to bind. bind resolves the six children in order,
 * builds the binding when all are present, and otherwise throws with the missing id's resource
 * name.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.soldaren.melnorix.R;

public final class FragmentUserCenterGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView emptyLl;

  /**
   * FragmentUserCenterBadgeBinding uses the same iv_honor id, but here the view must be an
   * SVGAImageView; the cast during lookup enforces this.
   */
  @NonNull
  public final SVGAImageView ivHonor;

  /**
   * numGallery, numGift and numRank are all AppCompatTextViews, so only the argument order in
   * bind's constructor call keeps each in its field.
   */
  @NonNull
  public final AppCompatTextView numGallery;

  @NonNull
  public final AppCompatTextView numGift;

  @NonNull
  public final AppCompatTextView numRank;

  @NonNull
  public final RecyclerView rvGifts;

  public FragmentUserCenterGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView emptyLl, @NonNull SVGAImageView ivHonor,
      @NonNull AppCompatTextView numGallery, @NonNull AppCompatTextView numGift,
      @NonNull AppCompatTextView numRank, @NonNull RecyclerView rvGifts) {
    // Stores each argument unchanged and without checks; bind is what guarantees they are
    // non-null.
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.ivHonor = ivHonor;
    this.numGallery = numGallery;
    this.numGift = numGift;
    this.numRank = numRank;
    this.rvGifts = rvGifts;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_user_center_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from empty_ll through rv_gifts, and the first one that is absent is the one
      // reported.
      id = R.id.empty_ll;
      NestedScrollView emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.iv_honor;
      // The generic result is cast to SVGAImageView on assignment, so a plain image view at
      // iv_honor throws ClassCastException here.
      SVGAImageView ivHonor = ViewBindings.findChildViewById(rootView, id);
      if (ivHonor == null) {
        break missingId;
      }

      id = R.id.num_gallery;
      AppCompatTextView numGallery = ViewBindings.findChildViewById(rootView, id);
      if (numGallery == null) {
        break missingId;
      }

      id = R.id.num_gift;
      AppCompatTextView numGift = ViewBindings.findChildViewById(rootView, id);
      if (numGift == null) {
        break missingId;
      }

      id = R.id.num_rank;
      AppCompatTextView numRank = ViewBindings.findChildViewById(rootView, id);
      if (numRank == null) {
        break missingId;
      }

      id = R.id.rv_gifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      // All six views were found; the root cast requires a ConstraintLayout.
      return new FragmentUserCenterGiftBinding((ConstraintLayout) rootView, emptyLl, ivHonor,
          numGallery, numGift, numRank, rvGifts);
    }
    // id still holds the failing lookup's id, which getResourceName turns into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
