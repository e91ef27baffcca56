package com.galviza.message.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Holds the views of one paid author rank row. This class has no bind method, so instances come
 * only from the constructor.
 */
public final class ItemPaidAuthorRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarFifth;

  @NonNull
  public final CircleImageView avatarFirst;

  @NonNull
  public final CircleImageView avatarFourth;

  @NonNull
  public final CircleImageView avatarSecond;

  @NonNull
  public final CircleImageView avatarThird;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rankContainer;

  @NonNull
  public final SvgaView svgaView;

  @NonNull
  public final AutoItemMarkAllBinding sflBinding;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final UserItemAgeCommonBinding userAgeBinding;

  /**
   * The parameter order differs from the field order: svgaView, divider and rankContainer come
   * first and tvBody comes last. The five avatars share a type, and so do the three TextViews, so
   * swapped arguments still compile.
   */
  public ItemPaidAuthorRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvgaView svgaView, @NonNull View divider, @NonNull ConstraintLayout rankContainer,
      @NonNull CircleImageView avatarFifth, @NonNull CircleImageView avatarFirst,
      @NonNull CircleImageView avatarFourth, @NonNull CircleImageView avatarSecond,
      @NonNull CircleImageView avatarThird, @NonNull LinearLayout badgeLayout,
      @NonNull AutoItemMarkAllBinding sflBinding, @NonNull TextView tvName,
      @NonNull TextView tvRank, @NonNull TextView tvScore,
      @NonNull UserItemAgeCommonBinding userAgeBinding, @NonNull AppCompatTextView tvBody) {
    // Every argument is stored as given; the @NonNull marks are not checked here.
    this.rootView = rootView;
    this.avatarFifth = avatarFifth;
    this.avatarFirst = avatarFirst;
    this.avatarFourth = avatarFourth;
    this.avatarSecond = avatarSecond;
    this.avatarThird = avatarThird;
    this.badgeLayout = badgeLayout;
    this.divider = divider;
    this.rankContainer = rankContainer;
    this.svgaView = svgaView;
    this.sflBinding = sflBinding;
    this.tvBody = tvBody;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.userAgeBinding = userAgeBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
