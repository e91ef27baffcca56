package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the user center badge layout: a NestedScrollView, an image, two texts and a
 * RecyclerView, all under a ConstraintLayout root.
 */
public final class FragmentUserCenterBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView imageBadge;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView is the plain AndroidX RecyclerView, not the SweetRefreshRecyclerView used by the
   * list bindings, so code written against that type does not apply here.
   */
  public FragmentUserCenterBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView imageBadge,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textSubtitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.imageBadge = imageBadge;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
