package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static HomepageMeTopV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageMeTopV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homepage_me_top_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageMeTopV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_back;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.effects_header;
      EffectsHeaderView effectsHeader = ViewBindings.findChildViewById(rootView, id);
      if (effectsHeader == null) {
        break missingId;
      }

      id = R.id.mark_all;
      View markAll = ViewBindings.findChildViewById(rootView, id);
      if (markAll == null) {
        break missingId;
      }
      AutoItemMarkAllBinding binding_markAll = AutoItemMarkAllBinding.bind(markAll);

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_bio;
      LightTextViewV2 textBio = ViewBindings.findChildViewById(rootView, id);
      if (textBio == null) {
        break missingId;
      }

      id = R.id.follow_info;
      View followInfo = ViewBindings.findChildViewById(rootView, id);
      if (followInfo == null) {
        break missingId;
      }
      LayoutItemFollowInfoBinding binding_followInfo = LayoutItemFollowInfoBinding.bind(followInfo);

      return new HomepageMeTopV2Binding((ConstraintLayout) rootView, imageBack, imageAvatar,
          effectsHeader, binding_markAll, textName, textBio, binding_followInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
