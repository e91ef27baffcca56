package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.LayoutItemMiniUserInfoBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * Holds the mini user card dialog views, including four nested bindings: cpInfo, userInfo, markAll
 * and ageInfo. getRoot returns only the outer ConstraintLayout.
 */
public final class FragmentMiniUserCardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final LayoutMiniCardCpBinding cpInfo;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView frameImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final EffectsHeaderView effectsHeader;

  @NonNull
  public final AppCompatImageView genderImage;

  @NonNull
  public final AppCompatImageView levelImage;

  @NonNull
  public final AppCompatImageView vipImage;

  @NonNull
  public final AppCompatImageView nobleImage;

  @NonNull
  public final AppCompatImageView rankImage;

  @NonNull
  public final AppCompatImageView medalImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final LinearLayout seatLayout;

  @NonNull
  public final LinearLayout micLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout roomLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final LinearLayoutCompat statsLayout;

  @NonNull
  public final LinearLayoutCompat mutualLayout;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  /**
   * userInfo, markAll and ageInfo are bindings rather than views. Their own root and child views
   * are reached through their own fields and getRoot.
   */
  @NonNull
  public final LayoutItemMiniUserInfoBinding userInfo;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AutoItemMarkAllBinding markAll;

  /**
   * giftSvga and effectSvga share the SvgaView type and sit next to each other. Their order in the
   * constructor alone decides which field holds which view.
   */
  @NonNull
  public final SvgaView giftSvga;

  @NonNull
  public final SvgaView effectSvga;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final AppCompatTextView followText;

  /**
   * fansText is typed as TextView while its neighbours are AppCompatTextView. Since
   * AppCompatTextView extends TextView, one landing in this slot by mistake still compiles; the
   * same holds for nameText, countryText and remarkText.
   */
  @NonNull
  public final TextView fansText;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final AppCompatTextView bioText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final AppCompatTextView followerText;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView nickText;

  @NonNull
  public final LightTextViewV2 signText;

  @NonNull
  public final AppCompatTextView hobbyText;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final UserItemAgeCommonBinding ageInfo;

  @NonNull
  public final View divider;

  /**
   * The constructor takes fifty-three positional arguments, and long runs share a type: ten
   * AppCompatImageViews, thirteen LinearLayouts, three LinearLayoutCompats and eleven
   * AppCompatTextViews. Swapping two of the same type compiles and quietly binds each field to the
   * other view. Keep the argument order identical to the field order when adding or removing a
   * view.
   */
  public FragmentMiniUserCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerFrame, @NonNull LayoutMiniCardCpBinding cpInfo,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView frameImage,
      @NonNull AppCompatImageView badgeImage, @NonNull EffectsHeaderView effectsHeader,
      @NonNull AppCompatImageView genderImage, @NonNull AppCompatImageView levelImage,
      @NonNull AppCompatImageView vipImage, @NonNull AppCompatImageView nobleImage,
      @NonNull AppCompatImageView rankImage, @NonNull AppCompatImageView medalImage,
      @NonNull AppCompatImageView closeImage, @NonNull LinearLayout followLayout,
      @NonNull LinearLayout giftLayout, @NonNull LinearLayout chatLayout,
      @NonNull LinearLayout moreLayout, @NonNull LinearLayout reportLayout,
      @NonNull LinearLayout inviteLayout, @NonNull LinearLayout seatLayout,
      @NonNull LinearLayout micLayout, @NonNull LinearLayout tagLayout,
      @NonNull LinearLayout roomLayout, @NonNull LinearLayout actionLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout extraLayout,
      @NonNull LinearLayoutCompat statsLayout, @NonNull LinearLayoutCompat mutualLayout,
      @NonNull LinearLayoutCompat footerLayout, @NonNull LayoutItemMiniUserInfoBinding userInfo,
      @NonNull TextView nameText, @NonNull ProgressBar loadingBar,
      @NonNull AutoItemMarkAllBinding markAll, @NonNull SvgaView giftSvga,
      @NonNull SvgaView effectSvga, @NonNull AppCompatTextView idText,
      @NonNull AppCompatTextView followText, @NonNull TextView fansText,
      @NonNull AppCompatTextView levelText, @NonNull AppCompatTextView bioText,
      @NonNull TextView countryText, @NonNull AppCompatTextView followerText,
      @NonNull AppCompatTextView rankText, @NonNull AppCompatTextView nickText,
      @NonNull LightTextViewV2 signText, @NonNull AppCompatTextView hobbyText,
      @NonNull AppCompatTextView scoreText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView dateText, @NonNull TextView remarkText,
      @NonNull UserItemAgeCommonBinding ageInfo, @NonNull View divider) {
    this.rootView = rootView;
    this.bannerFrame = bannerFrame;
    this.cpInfo = cpInfo;
    this.avatarImage = avatarImage;
    this.frameImage = frameImage;
    this.badgeImage = badgeImage;
    this.effectsHeader = effectsHeader;
    this.genderImage = genderImage;
    this.levelImage = levelImage;
    this.vipImage = vipImage;
    this.nobleImage = nobleImage;
    this.rankImage = rankImage;
    this.medalImage = medalImage;
    this.closeImage = closeImage;
    this.followLayout = followLayout;
    this.giftLayout = giftLayout;
    this.chatLayout = chatLayout;
    this.moreLayout = moreLayout;
    this.reportLayout = reportLayout;
    this.inviteLayout = inviteLayout;
    this.seatLayout = seatLayout;
    this.micLayout = micLayout;
    this.tagLayout = tagLayout;
    this.roomLayout = roomLayout;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.extraLayout = extraLayout;
    this.statsLayout = statsLayout;
    this.mutualLayout = mutualLayout;
    this.footerLayout = footerLayout;
    this.userInfo = userInfo;
    this.nameText = nameText;
    this.loadingBar = loadingBar;
    this.markAll = markAll;
    this.giftSvga = giftSvga;
    this.effectSvga = effectSvga;
    this.idText = idText;
    this.followText = followText;
    this.fansText = fansText;
    this.levelText = levelText;
    this.bioText = bioText;
    this.countryText = countryText;
    this.followerText = followerText;
    this.rankText = rankText;
    this.nickText = nickText;
    this.signText = signText;
    this.hobbyText = hobbyText;
    this.scoreText = scoreText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.remarkText = remarkText;
    this.ageInfo = ageInfo;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniUserCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniUserCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mini_user_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniUserCardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_frame;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.cp_info;
      View cpInfo = ViewBindings.findChildViewById(rootView, id);
      if (cpInfo == null) {
        break missingId;
      }
      LayoutMiniCardCpBinding binding_cpInfo = LayoutMiniCardCpBinding.bind(cpInfo);

      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.frame_image;
      AppCompatImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.effects_header;
      EffectsHeaderView effectsHeader = ViewBindings.findChildViewById(rootView, id);
      if (effectsHeader == null) {
        break missingId;
      }

      id = R.id.gender_image;
      AppCompatImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.level_image;
      AppCompatImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.vip_image;
      AppCompatImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.noble_image;
      AppCompatImageView nobleImage = ViewBindings.findChildViewById(rootView, id);
      if (nobleImage == null) {
        break missingId;
      }

      id = R.id.rank_image;
      AppCompatImageView rankImage = ViewBindings.findChildViewById(rootView, id);
      if (rankImage == null) {
        break missingId;
      }

      id = R.id.medal_image;
      AppCompatImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      LinearLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.report_layout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.seat_layout;
      LinearLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.mic_layout;
      LinearLayout micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.room_layout;
      LinearLayout roomLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.stats_layout;
      LinearLayoutCompat statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.mutual_layout;
      LinearLayoutCompat mutualLayout = ViewBindings.findChildViewById(rootView, id);
      if (mutualLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.user_info;
      View userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }
      LayoutItemMiniUserInfoBinding binding_userInfo = LayoutItemMiniUserInfoBinding.bind(userInfo);

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.mark_all;
      View markAll = ViewBindings.findChildViewById(rootView, id);
      if (markAll == null) {
        break missingId;
      }
      AutoItemMarkAllBinding binding_markAll = AutoItemMarkAllBinding.bind(markAll);

      id = R.id.gift_svga;
      SvgaView giftSvga = ViewBindings.findChildViewById(rootView, id);
      if (giftSvga == null) {
        break missingId;
      }

      id = R.id.effect_svga;
      SvgaView effectSvga = ViewBindings.findChildViewById(rootView, id);
      if (effectSvga == null) {
        break missingId;
      }

      id = R.id.id_text;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.follow_text;
      AppCompatTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.fans_text;
      TextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.level_text;
      AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.bio_text;
      AppCompatTextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.follower_text;
      AppCompatTextView followerText = ViewBindings.findChildViewById(rootView, id);
      if (followerText == null) {
        break missingId;
      }

      id = R.id.rank_text;
      AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.nick_text;
      AppCompatTextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.sign_text;
      LightTextViewV2 signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.hobby_text;
      AppCompatTextView hobbyText = ViewBindings.findChildViewById(rootView, id);
      if (hobbyText == null) {
        break missingId;
      }

      id = R.id.score_text;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.age_info;
      View ageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ageInfo == null) {
        break missingId;
      }
      UserItemAgeCommonBinding binding_ageInfo = UserItemAgeCommonBinding.bind(ageInfo);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new FragmentMiniUserCardDialogBinding((ConstraintLayout) rootView, bannerFrame,
          binding_cpInfo, avatarImage, frameImage, badgeImage, effectsHeader, genderImage,
          levelImage, vipImage, nobleImage, rankImage, medalImage, closeImage, followLayout,
          giftLayout, chatLayout, moreLayout, reportLayout, inviteLayout, seatLayout, micLayout,
          tagLayout, roomLayout, actionLayout, bottomLayout, extraLayout, statsLayout, mutualLayout,
          footerLayout, binding_userInfo, nameText, loadingBar, binding_markAll, giftSvga,
          effectSvga, idText, followText, fansText, levelText, bioText, countryText, followerText,
          rankText, nickText, signText, hobbyText, scoreText, priceText, dateText, remarkText,
          binding_ageInfo, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
