package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.soldaren.melnorix.R;

/**
 * Holds the profile item views. getRoot hands back the outer FrameLayout, not infoLayout or any
 * nested binding.
 */
public final class FragmentItemProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView nameText;

  /**
   * followInfo, fansInfo and likeInfo are three separate bindings of one type, and each owns its
   * own subtree. Writing to one leaves the other two unchanged.
   */
  @NonNull
  public final ProfileItemInfoBinding followInfo;

  @NonNull
  public final ProfileItemInfoBinding fansInfo;

  @NonNull
  public final ProfileItemInfoBinding likeInfo;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final TextView idText;

  @NonNull
  public final GradientTextView levelText;

  @NonNull
  public final GradientTextView wealthText;

  @NonNull
  public final TextView signText;

  public FragmentItemProfileBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout tagLayout,
      @NonNull LinearLayout actionLayout, @NonNull TextView nameText,
      @NonNull ProfileItemInfoBinding followInfo, @NonNull ProfileItemInfoBinding fansInfo,
      @NonNull ProfileItemInfoBinding likeInfo, @NonNull RecyclerView giftList,
      @NonNull TextView idText, @NonNull GradientTextView levelText,
      @NonNull GradientTextView wealthText, @NonNull TextView signText) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.tagLayout = tagLayout;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.followInfo = followInfo;
    this.fansInfo = fansInfo;
    this.likeInfo = likeInfo;
    this.giftList = giftList;
    this.idText = idText;
    this.levelText = levelText;
    this.wealthText = wealthText;
    this.signText = signText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.follow_info;
      View followInfo = ViewBindings.findChildViewById(rootView, id);
      if (followInfo == null) {
        break missingId;
      }
      ProfileItemInfoBinding binding_followInfo = ProfileItemInfoBinding.bind(followInfo);

      id = R.id.fans_info;
      View fansInfo = ViewBindings.findChildViewById(rootView, id);
      if (fansInfo == null) {
        break missingId;
      }
      ProfileItemInfoBinding binding_fansInfo = ProfileItemInfoBinding.bind(fansInfo);

      id = R.id.like_info;
      View likeInfo = ViewBindings.findChildViewById(rootView, id);
      if (likeInfo == null) {
        break missingId;
      }
      ProfileItemInfoBinding binding_likeInfo = ProfileItemInfoBinding.bind(likeInfo);

      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.level_text;
      GradientTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.wealth_text;
      GradientTextView wealthText = ViewBindings.findChildViewById(rootView, id);
      if (wealthText == null) {
        break missingId;
      }

      id = R.id.sign_text;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      return new FragmentItemProfileBinding((FrameLayout) rootView, infoLayout, tagLayout,
          actionLayout, nameText, binding_followInfo, binding_fansInfo, binding_likeInfo, giftList,
          idText, levelText, wealthText, signText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
