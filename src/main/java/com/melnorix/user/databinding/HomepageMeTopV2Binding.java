package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;

/**
 * Binding for the V2 me page top layout. markAll and followInfo are nested bindings for included
 * layouts: markAll comes from the common module, and followInfo from this package.
 */
public final class HomepageMeTopV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final EffectsHeaderView effectsHeader;

  @NonNull
  public final AutoItemMarkAllBinding markAll;

  @NonNull
  public final TextView textName;

  @NonNull
  public final LightTextViewV2 textBio;

  @NonNull
  public final LayoutItemFollowInfoBinding followInfo;

  public HomepageMeTopV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull ImageView imageAvatar,
      @NonNull EffectsHeaderView effectsHeader, @NonNull AutoItemMarkAllBinding markAll,
      @NonNull TextView textName, @NonNull LightTextViewV2 textBio,
      @NonNull LayoutItemFollowInfoBinding followInfo) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageAvatar = imageAvatar;
    this.effectsHeader = effectsHeader;
    this.markAll = markAll;
    this.textName = textName;
    this.textBio = textBio;
    this.followInfo = followInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
