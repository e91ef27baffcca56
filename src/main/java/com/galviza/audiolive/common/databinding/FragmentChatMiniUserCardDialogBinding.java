/*
 * Gives typed access to the fragment_chat_mini_user_card_dialog layout: a root FrameLayout,
 * twenty-seven directly found views and three included sub-layouts exposed as their own binding
 * objects. The inflate overloads build the tree and delegate to bind, which can also wrap a tree
 * inflated elsewhere. bind looks up each child in a fixed order. For an included layout it first
 * finds that layout's root view, then hands the view to the nested binding's bind. The first view
 * that cannot be found stops construction with a NullPointerException naming its id.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.LayoutItemMiniUserInfoBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextView;
import com.galviza.audiolive.common.widget.SvgaView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * View binding of layout fragment_chat_mini_user_card_dialog.
 */
public final class FragmentChatMiniUserCardDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts any widget class with id ll_out.
   */
  @NonNull
  public final View llOut;

  @NonNull
  public final FrameLayout llLoading;

  @NonNull
  public final ImageView ivUserSkinBg;

  @NonNull
  public final View viewTop;

  @NonNull
  public final SvgaView topSvga;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final LightTextView tvName;

  @NonNull
  public final ImageView ivMemberIcon;

  /**
   * Holds a nested binding object built from the view with id user_age, rather than that view
   * itself.
   */
  @NonNull
  public final UserItemAgeCommonBinding userAge;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvId;

  /**
   * Nested binding built from the view with id sfl_badges1.
   */
  @NonNull
  public final AutoItemMarkAllBinding sflBadges1;

  @NonNull
  public final LinearLayout llBadges2;

  /**
   * Nested binding built from the view with id mini_num_container.
   */
  @NonNull
  public final LayoutItemMiniUserInfoBinding miniNumContainer;

  @NonNull
  public final LinearLayout llNoPermission;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final View vLineV;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final TextView tvRemind;

  /**
   * Takes thirty-one arguments in bind's lookup order, with the nested bindings in place of the
   * included views. Long runs of ImageView, TextView and LinearLayout parameters mean a misplaced
   * argument still compiles but binds the wrong widget.
   */
  public FragmentChatMiniUserCardDialogBinding(@NonNull FrameLayout rootView, @NonNull View llOut, @NonNull FrameLayout llLoading, @NonNull ImageView ivUserSkinBg, @NonNull View viewTop, @NonNull SvgaView topSvga, @NonNull ImageView ivReport, @NonNull EffectsHeaderView ivHeader, @NonNull ImageView ivBlock, @NonNull LightTextView tvName, @NonNull ImageView ivMemberIcon, @NonNull UserItemAgeCommonBinding userAge, @NonNull TextView tvFlag, @NonNull TextView tvId, @NonNull AutoItemMarkAllBinding sflBadges1, @NonNull LinearLayout llBadges2, @NonNull LayoutItemMiniUserInfoBinding miniNumContainer, @NonNull LinearLayout llNoPermission, @NonNull LinearLayout llFollow, @NonNull ImageView ivFollow, @NonNull TextView tvFollow, @NonNull LinearLayout llChat, @NonNull ImageView ivChat, @NonNull TextView tvChat, @NonNull View vLineV, @NonNull LinearLayout llGift, @NonNull ImageView ivGift, @NonNull TextView tvGift, @NonNull LinearLayout llRemind, @NonNull ImageView ivRemind, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.llOut = llOut;
    this.llLoading = llLoading;
    this.ivUserSkinBg = ivUserSkinBg;
    this.viewTop = viewTop;
    this.topSvga = topSvga;
    this.ivReport = ivReport;
    this.ivHeader = ivHeader;
    this.ivBlock = ivBlock;
    this.tvName = tvName;
    this.ivMemberIcon = ivMemberIcon;
    this.userAge = userAge;
    this.tvFlag = tvFlag;
    this.tvId = tvId;
    this.sflBadges1 = sflBadges1;
    this.llBadges2 = llBadges2;
    this.miniNumContainer = miniNumContainer;
    this.llNoPermission = llNoPermission;
    this.llFollow = llFollow;
    this.ivFollow = ivFollow;
    this.tvFollow = tvFollow;
    this.llChat = llChat;
    this.ivChat = ivChat;
    this.tvChat = tvChat;
    this.vLineV = vLineV;
    this.llGift = llGift;
    this.ivGift = ivGift;
    this.tvGift = tvGift;
    this.llRemind = llRemind;
    this.ivRemind = ivRemind;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMiniUserCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created standalone and gets no
    // layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMiniUserCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root that bind expects. The
    // addView below attaches it instead, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_chat_mini_user_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMiniUserCardDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup and left unchanged on a miss, so it names the view that was absent.
    missingId: {
      id = R.id.ll_out;
      View llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      FrameLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.iv_user_skin_bg;
      ImageView ivUserSkinBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSkinBg == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.top_svga;
      SvgaView topSvga = ViewBindings.findChildViewById(rootView, id);
      if (topSvga == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_header;
      // The generic lookup casts the found view to the declared type, so a view with this id of
      // another class fails with ClassCastException here instead of reaching the missing-id
      // message.
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_block;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      LightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_member_icon;
      ImageView ivMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberIcon == null) {
        break missingId;
      }

      id = R.id.user_age;
      // The included layout is first found as a generic View by its id, then wrapped by the nested
      // bind below. Both steps must succeed before the remaining lookups run.
      View userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method directly and bypasses the
      // missingId path, so its message is not built here.
      UserItemAgeCommonBinding binding_userAge = UserItemAgeCommonBinding.bind(userAge);

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.sfl_badges1;
      View sflBadges1 = ViewBindings.findChildViewById(rootView, id);
      if (sflBadges1 == null) {
        break missingId;
      }
      // Built right after its root is found, so a failure inside this nested bind stops the scan
      // before ll_badges2 is looked up.
      AutoItemMarkAllBinding binding_sflBadges1 = AutoItemMarkAllBinding.bind(sflBadges1);

      id = R.id.ll_badges2;
      LinearLayout llBadges2 = ViewBindings.findChildViewById(rootView, id);
      if (llBadges2 == null) {
        break missingId;
      }

      id = R.id.mini_num_container;
      View miniNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniNumContainer == null) {
        break missingId;
      }
      // Third and last included layout; once this nested bind returns, only plain view lookups
      // remain.
      LayoutItemMiniUserInfoBinding binding_miniNumContainer = LayoutItemMiniUserInfoBinding.bind(miniNumContainer);

      id = R.id.ll_no_permission;
      LinearLayout llNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (llNoPermission == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.v_line_v;
      // Typed as a plain View, so only View methods are available on vLineV without a cast.
      View vLineV = ViewBindings.findChildViewById(rootView, id);
      if (vLineV == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // Reached only after every lookup and all three nested binds succeed. The cast throws
      // ClassCastException if bind was given a root that is not a FrameLayout.
      return new FragmentChatMiniUserCardDialogBinding((FrameLayout) rootView, llOut, llLoading, ivUserSkinBg, viewTop, topSvga, ivReport, ivHeader, ivBlock, tvName, ivMemberIcon, binding_userAge, tvFlag, tvId, binding_sflBadges1, llBadges2, binding_miniNumContainer, llNoPermission, llFollow, ivFollow, tvFollow, llChat, ivChat, tvChat, vLineV, llGift, ivGift, tvGift, llRemind, ivRemind, tvRemind);
    }
    // getResourceName yields a full name in the form package:id/entry. For example, if ll_remind
    // is absent, id equals R.id.ll_remind and the exception message ends with id/ll_remind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

