package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static ItemPaidAuthorRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paid_author_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaidAuthorRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_fifth;
      CircleImageView avatarFifth = ViewBindings.findChildViewById(rootView, id);
      if (avatarFifth == null) {
        break missingId;
      }

      id = R.id.avatar_first;
      CircleImageView avatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (avatarFirst == null) {
        break missingId;
      }

      id = R.id.avatar_fourth;
      CircleImageView avatarFourth = ViewBindings.findChildViewById(rootView, id);
      if (avatarFourth == null) {
        break missingId;
      }

      id = R.id.avatar_second;
      CircleImageView avatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (avatarSecond == null) {
        break missingId;
      }

      id = R.id.avatar_third;
      CircleImageView avatarThird = ViewBindings.findChildViewById(rootView, id);
      if (avatarThird == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rank_container;
      ConstraintLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.sfl_binding;
      View sflBinding = ViewBindings.findChildViewById(rootView, id);
      if (sflBinding == null) {
        break missingId;
      }
      AutoItemMarkAllBinding binding_sflBinding = AutoItemMarkAllBinding.bind(sflBinding);

      id = R.id.tv_body;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.user_age_binding;
      View userAgeBinding = ViewBindings.findChildViewById(rootView, id);
      if (userAgeBinding == null) {
        break missingId;
      }
      UserItemAgeCommonBinding binding_userAgeBinding = UserItemAgeCommonBinding.bind(userAgeBinding);

      return new ItemPaidAuthorRankBinding((ConstraintLayout) rootView, svgaView, divider,
          rankContainer, avatarFifth, avatarFirst, avatarFourth, avatarSecond, avatarThird,
          badgeLayout, binding_sflBinding, tvName, tvRank, tvScore, binding_userAgeBinding, tvBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
