package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.LayoutItemMiniUserInfoBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;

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
}
