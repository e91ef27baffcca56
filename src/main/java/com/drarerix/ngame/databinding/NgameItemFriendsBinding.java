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
 * View binding for one friend list item. markAll and ageInfo are bindings of other layouts, not
 * single views.
 */
public final class NgameItemFriendsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final EffectsHeaderView header;

  @NonNull
  public final AutoItemMarkAllBinding markAll;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final UserItemAgeCommonBinding ageInfo;

  /**
   * Only stores the given views and nested bindings; no lookup happens here.
   */
  public NgameItemFriendsBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull EffectsHeaderView header, @NonNull AutoItemMarkAllBinding markAll,
      @NonNull AppCompatTextView nameText, @NonNull TextView descText,
      @NonNull UserItemAgeCommonBinding ageInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.header = header;
    this.markAll = markAll;
    this.nameText = nameText;
    this.descText = descText;
    this.ageInfo = ageInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The item's FrameLayout root.
    return rootView;
  }

  @NonNull
  public static NgameItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ngame_item_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgameItemFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.header;
      EffectsHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mark_all;
      View markAll = ViewBindings.findChildViewById(rootView, id);
      if (markAll == null) {
        break missingId;
      }
      AutoItemMarkAllBinding binding_markAll = AutoItemMarkAllBinding.bind(markAll);

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.age_info;
      View ageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ageInfo == null) {
        break missingId;
      }
      UserItemAgeCommonBinding binding_ageInfo = UserItemAgeCommonBinding.bind(ageInfo);

      return new NgameItemFriendsBinding((FrameLayout) rootView, avatar, header, binding_markAll,
          nameText, descText, binding_ageInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
