/*
 * Binds one item_blocked_user_info row, which has an avatar, a badge RecyclerView, a block button,
 * two TextViews and two nested bindings under a FrameLayout root. There are two entry points.
 * inflate(inflater, parent) inflates and runs its own copy of the lookups without ever attaching.
 * inflate(inflater, parent, attachToParent) inflates, attaches on request and delegates to bind.
 * Both paths check the same seven ids in the same order, build each nested binding from its found
 * view and throw with the resource name of the first missing id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.GradientTextView;

/**
 * Binding for one blocked user row. skeletonLayout and userAge wrap included layouts and are
 * built by inflate from child views found by id.
 */
public final class ItemBlockedUserInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Field names differ from the ids behind them: avatar is iv_header, badgeList is rv_badge,
   * skeletonLayout is sfl, blockButton is tv_block, nameText is tv_name and subtitleText is
   * tv_sub.
   */
  @NonNull
  public final EffectsHeaderView avatar;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final AutoItemMarkAllBinding skeletonLayout;

  @NonNull
  public final GradientTextView blockButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final UserItemAgeCommonBinding userAge;

  /**
   * nameText and subtitleText are both TextViews, so their argument order is not checked at
   * compile time; the constructor stores every argument without checks.
   */
  public ItemBlockedUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull EffectsHeaderView avatar, @NonNull RecyclerView badgeList,
      @NonNull AutoItemMarkAllBinding skeletonLayout, @NonNull GradientTextView blockButton,
      @NonNull TextView nameText, @NonNull TextView subtitleText,
      @NonNull UserItemAgeCommonBinding userAge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeList = badgeList;
    this.skeletonLayout = skeletonLayout;
    this.blockButton = blockButton;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.userAge = userAge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockedUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // This overload has no attach flag and never attaches; parent only supplies layout params.
    View rootView = inflater.inflate(R.layout.item_blocked_user_info, parent, false);
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // These lookups repeat bind step by step, so any change to the ids or their order must be
      // made in both places to keep the two entry points consistent.
      id = R.id.iv_header;
      EffectsHeaderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.rv_badge;
      RecyclerView badgeList = ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      id = R.id.sfl;
      View sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }
      // The nested binding is created from the sfl view as soon as it is found, before tv_block is
      // checked.
      AutoItemMarkAllBinding skeletonLayout = AutoItemMarkAllBinding.bind(sfl);

      id = R.id.tv_block;
      GradientTextView blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.user_age;
      View userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }
      // Built from the user_age view only after every earlier lookup has succeeded.
      UserItemAgeCommonBinding binding_userAge = UserItemAgeCommonBinding.bind(userAge);

      // The cast requires the row's root to be a FrameLayout.
      return new ItemBlockedUserInfoBinding((FrameLayout) rootView, avatar, badgeList,
          skeletonLayout, blockButton, nameText, subtitleText, binding_userAge);
    }
    // Reached only through a break, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBlockedUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row root; attaching happens only
    // through addView when asked.
    View root = inflater.inflate(R.layout.item_blocked_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockedUserInfoBinding bind(@NonNull View rootView) {
    // Same lookup sequence as the two-argument inflate, starting with iv_header.
    int id;
    missingId: {
      id = R.id.iv_header;
      EffectsHeaderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.rv_badge;
      RecyclerView badgeList = ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      id = R.id.sfl;
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      // The found sfl view becomes the nested AutoItemMarkAllBinding, and that binding, not the
      // view, fills the skeletonLayout field.
      AutoItemMarkAllBinding binding_skeletonLayout = AutoItemMarkAllBinding.bind(skeletonLayout);

      id = R.id.tv_block;
      GradientTextView blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.user_age;
      View userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }
      // The nested age binding is built from the user_age view, the last id checked.
      UserItemAgeCommonBinding binding_ageBinding = UserItemAgeCommonBinding.bind(userAge);

      // Arguments follow the constructor's parameter order, with the two nested bindings in their
      // slots.
      return new ItemBlockedUserInfoBinding((FrameLayout) rootView, avatar, badgeList,
          binding_skeletonLayout, blockButton, nameText, subtitleText, binding_ageBinding);
    }
    // id still holds the failing lookup, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
