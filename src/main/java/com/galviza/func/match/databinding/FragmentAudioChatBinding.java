/*
 * Binds the views of the fragment_audio_chat layout to typed, non-null fields, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every required child by id and either returns a fully filled instance or
 * throws; there is no partly bound result. An instance holds only view references and no other
 * state, so it is tied to the one inflated tree it wraps.
 */
package com.galviza.func.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class FragmentAudioChatBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It is private and exposed through getRoot, while every child
   * view is a public final field that bind has already checked to be non-null.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final LinearLayout flTags;

  @NonNull
  public final FrameLayout giftPlayer;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final EffectsHeaderView ivAvatarLeft;

  @NonNull
  public final EffectsHeaderView ivAvatarRight;

  @NonNull
  public final SvgaView ivBgDynamic;

  @NonNull
  public final ImageView ivBgStatic;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMini;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final TextView tvBottomDes;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvNameRight;

  @NonNull
  public final TextView tvPublicLeft;

  @NonNull
  public final TextView tvPublicRight;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so bind is the only way to get an instance; it passes a non-null view for every
   * parameter, in the same order as the fields are declared.
   */
  private FragmentAudioChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBottom, @NonNull LinearLayout flTags, @NonNull FrameLayout giftPlayer, @NonNull ImageView ivAvatarBg, @NonNull EffectsHeaderView ivAvatarLeft, @NonNull EffectsHeaderView ivAvatarRight, @NonNull SvgaView ivBgDynamic, @NonNull ImageView ivBgStatic, @NonNull ImageView ivGift, @NonNull ImageView ivHangup, @NonNull ImageView ivMic, @NonNull ImageView ivMini, @NonNull ImageView ivSound, @NonNull LinearLayout llTagContainer, @NonNull TextView tvBottomDes, @NonNull TextView tvIncome, @NonNull TextView tvNameLeft, @NonNull TextView tvNameRight, @NonNull TextView tvPublicLeft, @NonNull TextView tvPublicRight, @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.flTags = flTags;
    this.giftPlayer = giftPlayer;
    this.ivAvatarBg = ivAvatarBg;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivBgDynamic = ivBgDynamic;
    this.ivBgStatic = ivBgStatic;
    this.ivGift = ivGift;
    this.ivHangup = ivHangup;
    this.ivMic = ivMic;
    this.ivMini = ivMini;
    this.ivSound = ivSound;
    this.llTagContainer = llTagContainer;
    this.tvBottomDes = tvBottomDes;
    this.tvIncome = tvIncome;
    this.tvNameLeft = tvNameLeft;
    this.tvNameRight = tvNameRight;
    this.tvPublicLeft = tvPublicLeft;
    this.tvPublicRight = tvPublicRight;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, typed as ConstraintLayout because bind cast it to
    // that type.
    return rootView;
  }

  @NonNull
  public static FragmentAudioChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
    // ViewGroup to build layout params from, so the root's own layout_ attributes are not applied
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the call returns the
    // layout's own root rather than the parent. The parent is still used to create layout params
    // for that root.
    View root = inflater.inflate(R.layout.fragment_audio_chat, parent, false);
    // Attaching is done by hand after inflation. attachToParent true requires a non-null parent,
    // because parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing any required id fails at inflation
    // time, not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentAudioChatBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still holds the id that was not
    // found, and the error message below names that id.
    int id;
    // Labeled block: any failed lookup breaks out of it to the throw below. Only a run in which
    // all 23 children are found reaches the return inside it.
    missingId: {
      id = R.id.btn_bottom;
      // findChildViewById searches the views below rootView. Its result is cast to the declared
      // type on assignment, so a view with this id but a different class throws ClassCastException
      // instead of reaching the null check.
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        // Lookups run in field order and stop at the first miss. For example, if btn_bottom is
        // found but fl_tags is not, the break happens with id still equal to R.id.fl_tags, and the
        // later views are never searched.
        break missingId;
      }

      id = R.id.fl_tags;
      LinearLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.gift_player;
      FrameLayout giftPlayer = ViewBindings.findChildViewById(rootView, id);
      if (giftPlayer == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar_left;
      // Both avatars use the EffectsHeaderView class, so the layout must declare these ids with
      // that class or a subclass of it.
      EffectsHeaderView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      EffectsHeaderView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_bg_dynamic;
      SvgaView ivBgDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDynamic == null) {
        break missingId;
      }

      id = R.id.iv_bg_static;
      ImageView ivBgStatic = ViewBindings.findChildViewById(rootView, id);
      if (ivBgStatic == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView ivHangup = ViewBindings.findChildViewById(rootView, id);
      if (ivHangup == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_mini;
      ImageView ivMini = ViewBindings.findChildViewById(rootView, id);
      if (ivMini == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      LinearLayout llTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.tv_bottom_des;
      TextView tvBottomDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDes == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_name_left;
      TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_name_right;
      TextView tvNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRight == null) {
        break missingId;
      }

      id = R.id.tv_public_left;
      TextView tvPublicLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicLeft == null) {
        break missingId;
      }

      id = R.id.tv_public_right;
      TextView tvPublicRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicRight == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      // Typed as plain View, so a view of any class that carries this id satisfies the lookup.
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout. A root of another type passed to
      // bind fails here with ClassCastException, even though every lookup succeeded.
      return new FragmentAudioChatBinding((ConstraintLayout) rootView, btnBottom, flTags, giftPlayer, ivAvatarBg, ivAvatarLeft, ivAvatarRight, ivBgDynamic, ivBgStatic, ivGift, ivHangup, ivMic, ivMini, ivSound, llTagContainer, tvBottomDes, tvIncome, tvNameLeft, tvNameRight, tvPublicLeft, tvPublicRight, tvStatus, tvTime, viewStatusBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name; a missing fl_tags,
    // for example, reads as ending in id/fl_tags.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps the @NonNull return type honest. Nothing here
    // catches it, so the exception reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
