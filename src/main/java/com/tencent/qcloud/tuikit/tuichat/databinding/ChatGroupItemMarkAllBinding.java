/*
 * Binds chat_group_item_mark_all, whose root is a SingleFlowLayout holding four image views and a
 * text view. Unlike the other fields, autoItemMarkRoot is filled by the root itself, so rootView
 * and that field hold the same object. bind runs the five child lookups in order and throws naming
 * the first missing one.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.ui_component.widget.SingleFlowLayout;

public final class ChatGroupItemMarkAllBinding implements ViewBinding {
  @NonNull
  private final SingleFlowLayout rootView;

  /**
   * Same object as rootView; it gives public access to the root, since rootView is private.
   */
  @NonNull
  public final SingleFlowLayout autoItemMarkRoot;

  @NonNull
  public final AppCompatImageView ivAri;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatImageView ivWealthLevel;

  @NonNull
  public final TextView tvFamilyTag;

  private ChatGroupItemMarkAllBinding(@NonNull SingleFlowLayout rootView,
      @NonNull SingleFlowLayout autoItemMarkRoot, @NonNull AppCompatImageView ivAri,
      @NonNull AppCompatImageView ivLevel, @NonNull AppCompatImageView ivVip,
      @NonNull AppCompatImageView ivWealthLevel, @NonNull TextView tvFamilyTag) {
    this.rootView = rootView;
    this.autoItemMarkRoot = autoItemMarkRoot;
    this.ivAri = ivAri;
    this.ivLevel = ivLevel;
    this.ivVip = ivVip;
    this.ivWealthLevel = ivWealthLevel;
    this.tvFamilyTag = tvFamilyTag;
  }

  @Override
  @NonNull
  public SingleFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupItemMarkAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupItemMarkAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is handed to bind whether or not it was attached, so attaching never
    // changes which views are found.
    View root = inflater.inflate(R.layout.chat_group_item_mark_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupItemMarkAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly rather than looked up, because findChildViewById only searches
      // below the root and would never find the root's own id. The cast throws ClassCastException
      // at once if the root is not a SingleFlowLayout.
      SingleFlowLayout autoItemMarkRoot = (SingleFlowLayout) rootView;

      id = R.id.iv_ari;
      AppCompatImageView ivAri = ViewBindings.findChildViewById(rootView, id);
      if (ivAri == null) {
        break missingId;
      }

      id = R.id.iv_level;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_wealth_level;
      AppCompatImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = R.id.tv__family_tag;
      TextView tvFamilyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyTag == null) {
        break missingId;
      }

      return new ChatGroupItemMarkAllBinding((SingleFlowLayout) rootView, autoItemMarkRoot, ivAri,
          ivLevel, ivVip, ivWealthLevel, tvFamilyTag);
    }
    // With, say, iv_vip absent, the break leaves id at R.id.iv_vip, and the message reads "Missing
    // required view with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
