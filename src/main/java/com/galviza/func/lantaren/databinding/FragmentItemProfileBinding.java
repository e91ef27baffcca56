package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientTextView;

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
}
