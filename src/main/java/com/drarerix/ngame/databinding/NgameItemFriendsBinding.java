package com.drarerix.ngame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;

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

}
