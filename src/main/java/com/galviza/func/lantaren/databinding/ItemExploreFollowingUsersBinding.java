/*
 * Binds the item_explore_following_users layout: a ConstraintLayout root holding four included
 * user views and an AppCompatImageView. For each of user_one through user_four, bind finds the
 * include root as a plain View and binds it with ItemExploreFollowingUserBinding. The result holds
 * four nested bindings rather than raw views. Any missing id, whether outer or inside a user view,
 * ends binding with an exception.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ItemExploreFollowingUsersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * userOne to userFour are nested binding objects. Their cover, tag and background views are
   * reached through fields such as userOne.ivCover.
   */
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
   * Public and takes already-built nested bindings, so building by hand means binding each user
   * view first.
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

  @NonNull
  public static ItemExploreFollowingUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_explore_following_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreFollowingUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_one;
      // Looked up as a plain View because it is only handed to the nested bind. A null here breaks
      // with id user_one.
      View userOne = ViewBindings.findChildViewById(rootView, id);
      if (userOne == null) {
        break missingId;
      }
      // The nested bind runs before user_two is looked up, and its exception propagates unchanged.
      // Example: if user_one lacks iv_cover, the thrown message names iv_cover, not user_one, and
      // users two to four are never checked.
      ItemExploreFollowingUserBinding binding_userOne = ItemExploreFollowingUserBinding.bind(userOne);

      id = R.id.user_two;
      View userTwo = ViewBindings.findChildViewById(rootView, id);
      if (userTwo == null) {
        break missingId;
      }
      ItemExploreFollowingUserBinding binding_userTwo = ItemExploreFollowingUserBinding.bind(userTwo);

      id = R.id.user_three;
      View userThree = ViewBindings.findChildViewById(rootView, id);
      if (userThree == null) {
        break missingId;
      }
      ItemExploreFollowingUserBinding binding_userThree = ItemExploreFollowingUserBinding.bind(userThree);

      id = R.id.user_four;
      View userFour = ViewBindings.findChildViewById(rootView, id);
      if (userFour == null) {
        break missingId;
      }
      ItemExploreFollowingUserBinding binding_userFour = ItemExploreFollowingUserBinding.bind(userFour);

      // image_icon is checked last, after all four user views have been found and bound.
      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the four nested binds and the image_icon lookup
      // succeed.
      return new ItemExploreFollowingUsersBinding((ConstraintLayout) rootView, binding_userOne,
          binding_userTwo, binding_userThree, binding_userFour, imageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
