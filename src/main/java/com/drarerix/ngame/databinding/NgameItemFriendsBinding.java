/*
 * Typed view holder for the ngame_item_friends list row: a FrameLayout root with a GIF image, an
 * EffectsHeaderView, a block label, a name text and two included layouts. inflate creates the row
 * and passes its root to bind, which finds each child in order; the two included layouts are
 * handed to AutoItemMarkAllBinding.bind and UserItemAgeCommonBinding.bind, so their own children
 * are resolved during the same call. A NullPointerException names the first id not found, so a
 * returned instance has no null fields.
 */
package com.drarerix.ngame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

/**
 * View binding for one friend list item. sfl and userAge are bindings of other layouts, not
 * single views.
 */
public final class NgameItemFriendsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final AutoItemMarkAllBinding sfl;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UserItemAgeCommonBinding userAge;

  public NgameItemFriendsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGif,
      @NonNull EffectsHeaderView ivHeader, @NonNull AutoItemMarkAllBinding sfl,
      @NonNull AppCompatTextView tvBlock, @NonNull TextView tvName,
      @NonNull UserItemAgeCommonBinding userAge) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.ivHeader = ivHeader;
    this.sfl = sfl;
    this.tvBlock = tvBlock;
    this.tvName = tvName;
    this.userAge = userAge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NgameItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives the row the parent's layout parameters while leaving
    // attachment to addView or to the list that hosts the row.
    View root = inflater.inflate(R.layout.ngame_item_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgameItemFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the failing child; if user_age is
    // absent, every earlier child has already been found and bound, and the message names
    // user_age.
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.sfl;
      // The included layout is fetched as a plain View because only its root is needed here; its
      // children are resolved by the nested bind.
      View sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }
      // The nested bind runs before tv_block is looked up, so a failure inside the included layout
      // surfaces from that call rather than from this block.
      AutoItemMarkAllBinding binding_markAll = AutoItemMarkAllBinding.bind(sfl);

      id = R.id.tv_block;
      AppCompatTextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_age;
      View userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }
      // The age include is bound last, after all simple views have been found.
      UserItemAgeCommonBinding binding_ageInfo = UserItemAgeCommonBinding.bind(userAge);

      // The cast requires the row's root to be a FrameLayout.
      return new NgameItemFriendsBinding((FrameLayout) rootView, ivGif, ivHeader, binding_markAll,
          tvBlock, tvName, binding_ageInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
