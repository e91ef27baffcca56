package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds four nested user-item bindings plus an icon. Each nested binding keeps its own
 * ConstraintLayout root.
 */
public final class ItemExploreFollowingUsersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemExploreFollowingUserBinding userOne;

  @NonNull
  public final ItemExploreFollowingUserBinding userTwo;

  @NonNull
  public final ItemExploreFollowingUserBinding userThree;

  @NonNull
  public final ItemExploreFollowingUserBinding userFour;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * The four user bindings share a type, so argument order alone decides which slot becomes
   * userOne through userFour.
   */
  public ItemExploreFollowingUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemExploreFollowingUserBinding userOne,
      @NonNull ItemExploreFollowingUserBinding userTwo,
      @NonNull ItemExploreFollowingUserBinding userThree,
      @NonNull ItemExploreFollowingUserBinding userFour, @NonNull AppCompatImageView imageIcon) {
    this.rootView = rootView;
    this.userOne = userOne;
    this.userTwo = userTwo;
    this.userThree = userThree;
    this.userFour = userFour;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
