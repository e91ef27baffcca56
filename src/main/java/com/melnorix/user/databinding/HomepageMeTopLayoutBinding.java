package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;

/**
 * Binding for the me page top layout. followInfo is itself a binding for an included layout, so
 * its views are reached through that binding rather than through fields here.
 */
public final class HomepageMeTopLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final EffectsHeaderView effectsHeader;

  @NonNull
  public final AppCompatImageView imageEdit;

  @NonNull
  public final AppCompatImageView imageShare;

  @NonNull
  public final AppCompatImageView imageMessage;

  @NonNull
  public final AppCompatImageView imageCoin;

  @NonNull
  public final AppCompatImageView imageRank;

  @NonNull
  public final LinearLayout layoutFollowing;

  @NonNull
  public final LinearLayout layoutFans;

  @NonNull
  public final LinearLayout layoutLikes;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final LightTextViewV2 textBio;

  @NonNull
  public final LayoutItemFollowInfoBinding followInfo;

  /**
   * Five arguments are AppCompatImageViews and three are LinearLayouts. The compiler cannot tell
   * these apart, so the argument order must match the field names exactly. Each argument is stored
   * without a null check.
   */
  public HomepageMeTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageAvatar, @NonNull EffectsHeaderView effectsHeader,
      @NonNull AppCompatImageView imageEdit, @NonNull AppCompatImageView imageShare,
      @NonNull AppCompatImageView imageMessage, @NonNull AppCompatImageView imageCoin,
      @NonNull AppCompatImageView imageRank, @NonNull LinearLayout layoutFollowing,
      @NonNull LinearLayout layoutFans, @NonNull LinearLayout layoutLikes,
      @NonNull TextView textNickname, @NonNull LightTextViewV2 textBio,
      @NonNull LayoutItemFollowInfoBinding followInfo) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.effectsHeader = effectsHeader;
    this.imageEdit = imageEdit;
    this.imageShare = imageShare;
    this.imageMessage = imageMessage;
    this.imageCoin = imageCoin;
    this.imageRank = imageRank;
    this.layoutFollowing = layoutFollowing;
    this.layoutFans = layoutFans;
    this.layoutLikes = layoutLikes;
    this.textNickname = textNickname;
    this.textBio = textBio;
    this.followInfo = followInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
