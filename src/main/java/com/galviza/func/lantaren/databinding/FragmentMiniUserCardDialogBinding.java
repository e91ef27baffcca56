/*
 * Gives typed access to the mini user card dialog layout: image views, LinearLayout rows paired
 * with image and text views, progress and loading views, badge containers, SvgaView slots and four
 * nested bindings. inflate inflates the layout, adds it to a parent only when asked, and delegates
 * to bind. bind walks fifty-two ids in field order and stops at the first that is absent,
 * reporting its resource name. Each nested binding is built as soon as its view is found. The
 * constructor then only stores what bind collected.
 */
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
 * Holds the mini user card dialog views, including four nested bindings: inMiniCardLayout, miniNumContainer, sflBadges1
 * and userAge. getRoot returns only the outer ConstraintLayout.
 */
public final class FragmentMiniUserCardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBgBadge2;

  /**
   * Typed as a binding rather than a view. bind creates it by passing the view found under
   * in_mini_card_layout to LayoutMiniCardCpBinding.bind.
   */
  @NonNull
  public final LayoutMiniCardCpBinding inMiniCardLayout;

  /**
   * ivBan through ivVoice are all AppCompatImageView except ivHeader, which is an
   * EffectsHeaderView. So constructor position alone keeps them apart, and the same holds for the
   * LinearLayout run from llBadges2 to llRemind.
   */
  @NonNull
  public final AppCompatImageView ivBan;

  @NonNull
  public final AppCompatImageView ivBgMini;

  @NonNull
  public final AppCompatImageView ivCpInvite;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final AppCompatImageView ivMember;

  @NonNull
  public final AppCompatImageView ivMemberIcon;

  @NonNull
  public final AppCompatImageView ivMic;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivUserSkinBg;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final LinearLayout llBadges2;

  @NonNull
  public final LinearLayout llBan;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llKick;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llNoPermission;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final LinearLayout llRemind;

  /**
   * llTitlesSec, llTitlesTop and llUserGift are LinearLayoutCompat. That class does not extend
   * LinearLayout, so a view of one kind cannot be passed in a slot of the other kind.
   */
  @NonNull
  public final LinearLayoutCompat llTitlesSec;

  @NonNull
  public final LinearLayoutCompat llTitlesTop;

  @NonNull
  public final LinearLayoutCompat llUserGift;

  /**
   * miniNumContainer, sflBadges1 and userAge are bindings rather than views. Their own root and child views
   * are reached through their own fields and getRoot.
   */
  @NonNull
  public final LayoutItemMiniUserInfoBinding miniNumContainer;

  @NonNull
  public final TextView normalId;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AutoItemMarkAllBinding sflBadges1;

  /**
   * svgaSpecailId and topSvga share the SvgaView type and sit next to each other. Their order in the
   * constructor alone decides which field holds which view.
   */
  @NonNull
  public final SvgaView svgaSpecailId;

  @NonNull
  public final SvgaView topSvga;

  @NonNull
  public final AppCompatTextView tvBan;

  @NonNull
  public final AppCompatTextView tvChat;

  /**
   * tvFlag is typed as TextView while its neighbours are AppCompatTextView. Since
   * AppCompatTextView extends TextView, one landing in this slot by mistake still compiles; the
   * same holds for normalId, tvId and tvSub.
   */
  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvGift;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final AppCompatTextView tvMember;

  @NonNull
  public final AppCompatTextView tvMic;

  @NonNull
  public final AppCompatTextView tvMute;

  /**
   * tvName is the only LightTextViewV2. The lookup under tv_name casts to that class on
   * assignment, so an ordinary TextView there would throw ClassCastException.
   */
  @NonNull
  public final LightTextViewV2 tvName;

  @NonNull
  public final AppCompatTextView tvNumGallery;

  @NonNull
  public final AppCompatTextView tvNumGift;

  @NonNull
  public final AppCompatTextView tvNumWall;

  @NonNull
  public final AppCompatTextView tvRemind;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final UserItemAgeCommonBinding userAge;

  /**
   * viewTop is a plain View, so any view class under view_top satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  /**
   * Stores all fifty-three arguments in order, without checks. bind, which calls this, has
   * confirmed every value beforehand, so another caller must supply non-null values itself.
   */
  public FragmentMiniUserCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBgBadge2, @NonNull LayoutMiniCardCpBinding inMiniCardLayout,
      @NonNull AppCompatImageView ivBan, @NonNull AppCompatImageView ivBgMini,
      @NonNull AppCompatImageView ivCpInvite, @NonNull EffectsHeaderView ivHeader,
      @NonNull AppCompatImageView ivMember, @NonNull AppCompatImageView ivMemberIcon,
      @NonNull AppCompatImageView ivMic, @NonNull AppCompatImageView ivMute,
      @NonNull AppCompatImageView ivReport, @NonNull AppCompatImageView ivUserSkinBg,
      @NonNull AppCompatImageView ivVoice, @NonNull LinearLayout llBadges2,
      @NonNull LinearLayout llBan, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llKick,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llManager,
      @NonNull LinearLayout llMember, @NonNull LinearLayout llMic,
      @NonNull LinearLayout llMute, @NonNull LinearLayout llNoPermission,
      @NonNull LinearLayout llOut, @NonNull LinearLayout llRemind,
      @NonNull LinearLayoutCompat llTitlesSec, @NonNull LinearLayoutCompat llTitlesTop,
      @NonNull LinearLayoutCompat llUserGift, @NonNull LayoutItemMiniUserInfoBinding miniNumContainer,
      @NonNull TextView normalId, @NonNull ProgressBar progressBar,
      @NonNull AutoItemMarkAllBinding sflBadges1, @NonNull SvgaView svgaSpecailId,
      @NonNull SvgaView topSvga, @NonNull AppCompatTextView tvBan,
      @NonNull AppCompatTextView tvChat, @NonNull TextView tvFlag,
      @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvGift,
      @NonNull TextView tvId, @NonNull AppCompatTextView tvMember,
      @NonNull AppCompatTextView tvMic, @NonNull AppCompatTextView tvMute,
      @NonNull LightTextViewV2 tvName, @NonNull AppCompatTextView tvNumGallery,
      @NonNull AppCompatTextView tvNumGift, @NonNull AppCompatTextView tvNumWall,
      @NonNull AppCompatTextView tvRemind, @NonNull TextView tvSub,
      @NonNull UserItemAgeCommonBinding userAge, @NonNull View viewTop) {
    this.rootView = rootView;
    this.flBgBadge2 = flBgBadge2;
    this.inMiniCardLayout = inMiniCardLayout;
    this.ivBan = ivBan;
    this.ivBgMini = ivBgMini;
    this.ivCpInvite = ivCpInvite;
    this.ivHeader = ivHeader;
    this.ivMember = ivMember;
    this.ivMemberIcon = ivMemberIcon;
    this.ivMic = ivMic;
    this.ivMute = ivMute;
    this.ivReport = ivReport;
    this.ivUserSkinBg = ivUserSkinBg;
    this.ivVoice = ivVoice;
    this.llBadges2 = llBadges2;
    this.llBan = llBan;
    this.llChat = llChat;
    this.llFollow = llFollow;
    this.llKick = llKick;
    this.llLoading = llLoading;
    this.llManager = llManager;
    this.llMember = llMember;
    this.llMic = llMic;
    this.llMute = llMute;
    this.llNoPermission = llNoPermission;
    this.llOut = llOut;
    this.llRemind = llRemind;
    this.llTitlesSec = llTitlesSec;
    this.llTitlesTop = llTitlesTop;
    this.llUserGift = llUserGift;
    this.miniNumContainer = miniNumContainer;
    this.normalId = normalId;
    this.progressBar = progressBar;
    this.sflBadges1 = sflBadges1;
    this.svgaSpecailId = svgaSpecailId;
    this.topSvga = topSvga;
    this.tvBan = tvBan;
    this.tvChat = tvChat;
    this.tvFlag = tvFlag;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvId = tvId;
    this.tvMember = tvMember;
    this.tvMic = tvMic;
    this.tvMute = tvMute;
    this.tvName = tvName;
    this.tvNumGallery = tvNumGallery;
    this.tvNumGift = tvNumGift;
    this.tvNumWall = tvNumWall;
    this.tvRemind = tvRemind;
    this.tvSub = tvSub;
    this.userAge = userAge;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniUserCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniUserCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation because inflating with attach on would return the parent
    // instead of the dialog root. The add below does the attach, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mini_user_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniUserCardDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so it names the view being searched at the moment a
    // break happens.
    missingId: {
      id = R.id.fl_bg_badge2;
      // findChildViewById is generic, so assigning its result to FrameLayout inserts a cast. A
      // view of another class under fl_bg_badge2 throws ClassCastException rather than reaching
      // the missing-id path.
      FrameLayout flBgBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (flBgBadge2 == null) {
        break missingId;
      }

      id = R.id.in_mini_card_layout;
      // Taken as a plain View, because only the nested binding built from it needs to know its
      // contents.
      View inMiniCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (inMiniCardLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found. If a later lookup fails, it is
      // discarded with everything else, and if the nested bind itself throws, that exception
      // leaves this method directly, since the block catches nothing.
      LayoutMiniCardCpBinding binding_inMiniCardLayout = LayoutMiniCardCpBinding.bind(inMiniCardLayout);

      id = R.id.iv_ban;
      AppCompatImageView ivBan = ViewBindings.findChildViewById(rootView, id);
      if (ivBan == null) {
        break missingId;
      }

      id = R.id.iv_bg_mini;
      AppCompatImageView ivBgMini = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMini == null) {
        break missingId;
      }

      id = R.id.iv_cp_invite;
      AppCompatImageView ivCpInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivCpInvite == null) {
        break missingId;
      }

      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_member;
      AppCompatImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.iv_member_icon;
      AppCompatImageView ivMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIcon == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      AppCompatImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_report;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_user_skin_bg;
      AppCompatImageView ivUserSkinBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSkinBg == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_badges2;
      LinearLayout llBadges2 = ViewBindings.findChildViewById(rootView, id);
      if (llBadges2 == null) {
        break missingId;
      }

      id = R.id.ll_ban;
      LinearLayout llBan = ViewBindings.findChildViewById(rootView, id);
      if (llBan == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_kick;
      LinearLayout llKick = ViewBindings.findChildViewById(rootView, id);
      if (llKick == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_mic;
      LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.ll_mute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.ll_no_permission;
      LinearLayout llNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (llNoPermission == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.ll_titles_sec;
      LinearLayoutCompat llTitlesSec = ViewBindings.findChildViewById(rootView, id);
      if (llTitlesSec == null) {
        break missingId;
      }

      id = R.id.ll_titles_top;
      LinearLayoutCompat llTitlesTop = ViewBindings.findChildViewById(rootView, id);
      if (llTitlesTop == null) {
        break missingId;
      }

      id = R.id.ll_user_gift;
      LinearLayoutCompat llUserGift = ViewBindings.findChildViewById(rootView, id);
      if (llUserGift == null) {
        break missingId;
      }

      id = R.id.mini_num_container;
      // The same pattern as in_mini_card_layout: the view is found untyped first, then wrapped.
      View miniNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniNumContainer == null) {
        break missingId;
      }
      // binding_miniNumContainer fills the miniNumContainer slot of the constructor, between
      // llUserGift and normalId.
      LayoutItemMiniUserInfoBinding binding_miniNumContainer = LayoutItemMiniUserInfoBinding.bind(miniNumContainer);

      id = R.id.normal_id;
      TextView normalId = ViewBindings.findChildViewById(rootView, id);
      if (normalId == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sfl_badges1;
      View sflBadges1 = ViewBindings.findChildViewById(rootView, id);
      if (sflBadges1 == null) {
        break missingId;
      }
      // The result of AutoItemMarkAllBinding.bind for the sfl_badges1 view fills the sflBadges1
      // slot.
      AutoItemMarkAllBinding binding_sflBadges1 = AutoItemMarkAllBinding.bind(sflBadges1);

      id = R.id.svga_specail_id;
      SvgaView svgaSpecailId = ViewBindings.findChildViewById(rootView, id);
      if (svgaSpecailId == null) {
        break missingId;
      }

      // top_svga is looked up after svga_specail_id. If both are missing, the message names
      // svga_specail_id.
      id = R.id.top_svga;
      SvgaView topSvga = ViewBindings.findChildViewById(rootView, id);
      if (topSvga == null) {
        break missingId;
      }

      // From here the text views are looked up in field order, from tv_ban to tv_sub, with tv_name
      // the only lookup that needs LightTextViewV2.
      id = R.id.tv_ban;
      AppCompatTextView tvBan = ViewBindings.findChildViewById(rootView, id);
      if (tvBan == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      AppCompatTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_member;
      AppCompatTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_mic;
      AppCompatTextView tvMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      AppCompatTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      LightTextViewV2 tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_gallery;
      AppCompatTextView tvNumGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvNumGallery == null) {
        break missingId;
      }

      id = R.id.tv_num_gift;
      AppCompatTextView tvNumGift = ViewBindings.findChildViewById(rootView, id);
      if (tvNumGift == null) {
        break missingId;
      }

      id = R.id.tv_num_wall;
      AppCompatTextView tvNumWall = ViewBindings.findChildViewById(rootView, id);
      if (tvNumWall == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      AppCompatTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.user_age;
      // user_age is the last nested block. Its binding is built here, before the last lookup of
      // view_top.
      View userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }
      UserItemAgeCommonBinding binding_userAge = UserItemAgeCommonBinding.bind(userAge);

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The argument list mirrors the constructor position by position, with the four binding_
      // locals in place of the raw included views. The cast requires a ConstraintLayout root.
      return new FragmentMiniUserCardDialogBinding((ConstraintLayout) rootView, flBgBadge2,
          binding_inMiniCardLayout, ivBan, ivBgMini, ivCpInvite, ivHeader, ivMember,
          ivMemberIcon, ivMic, ivMute, ivReport, ivUserSkinBg, ivVoice, llBadges2,
          llBan, llChat, llFollow, llKick, llLoading, llManager, llMember,
          llMic, llMute, llNoPermission, llOut, llRemind, llTitlesSec, llTitlesTop,
          llUserGift, binding_miniNumContainer, normalId, progressBar, binding_sflBadges1, svgaSpecailId,
          topSvga, tvBan, tvChat, tvFlag, tvFollow, tvGift, tvId, tvMember,
          tvMic, tvMute, tvName, tvNumGallery, tvNumGift, tvNumWall, tvRemind, tvSub,
          binding_userAge, viewTop);
    }
    // For example, with iv_mic and tv_mic both absent, bind stops at iv_mic because it comes
    // earlier, and the message names iv_mic. tv_mic is reported only after iv_mic is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
