/*
 * Inflates or wraps a user-profile voice panel: a ConstraintLayout root with a CircleImageView
 * avatar and two TextViews, tvVoiceJoined and tvVoiceView. The one-argument inflate uses no
 * parent. The three-argument form inflates unattached, optionally adds the view to parent, and
 * then calls bind. bind resolves the three children and builds the binding.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class LayoutUserProfileLantaRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView voiceAvatar;

  @NonNull
  public final TextView tvVoiceJoined;

  @NonNull
  public final TextView tvVoiceView;

  /**
   * Parameter order differs from field order: tvVoiceJoined comes first and rootView third. Positional
   * callers must follow this signature, not the field list.
   */
  public LayoutUserProfileLantaRenBinding(@NonNull TextView tvVoiceJoined, @NonNull TextView tvVoiceView,
      @NonNull ConstraintLayout rootView, @NonNull CircleImageView voiceAvatar) {
    this.rootView = rootView;
    this.voiceAvatar = voiceAvatar;
    this.tvVoiceJoined = tvVoiceJoined;
    this.tvVoiceView = tvVoiceView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserProfileLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always unattached, so the returned view is the layout root that bind casts.
   * attachToParent true therefore needs a non-null parent for addView.
   */
  @NonNull
  public static LayoutUserProfileLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_profile_lanta_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is voice_avatar, tv_voice_joined, tv_voice_view, so the first missing view in
   * that sequence is the one reported.
   */
  @NonNull
  public static LayoutUserProfileLantaRenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voice_avatar;
      CircleImageView voiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (voiceAvatar == null) {
        break missingId;
      }

      id = R.id.tv_voice_joined;
      TextView tvVoiceJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceJoined == null) {
        break missingId;
      }

      id = R.id.tv_voice_view;
      TextView tvVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: joined text, view text, root, avatar. This is
      // not the lookup order. Swapping the two TextViews here would still compile but would
      // exchange the fields.
      return new LayoutUserProfileLantaRenBinding(tvVoiceJoined, tvVoiceView, (ConstraintLayout) rootView,
          voiceAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
