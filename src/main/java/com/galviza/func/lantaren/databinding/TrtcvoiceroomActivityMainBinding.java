/*
 * Holds direct references to the 57 child views and nested bindings of the voice-room main screen,
 * under a ConstraintLayout root. There is no inflate or bind here, so an instance comes only from
 * the constructor. The constructor stores each argument in the matching field without any checks.
 * The fields are public and final, so callers read views straight off the binding, and getRoot
 * returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.func.lantaren.ui.widget.VoiceFamilyTopTag;
import com.galviza.ui_component.widget.CircleImageView;

public final class TrtcvoiceroomActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * svgaEffect, svgaGift and svgaBanner all have type SvgaView, so a constructor call that mixes
   * them up still compiles.
   */
  @NonNull
  public final SvgaView svgaEffect;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final AppCompatImageView moreIcon;

  /**
   * giftIcon and giftIconView are separate fields of the same type. Each holds whatever view the
   * constructor received in its own argument position.
   */
  @NonNull
  public final AppCompatImageView giftIcon;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final AppCompatImageView micIcon;

  /**
   * The three seat frames are all FrameLayout and are passed in left, center, right order.
   */
  @NonNull
  public final FrameLayout frameSeatLeft;

  @NonNull
  public final FrameLayout frameSeatCenter;

  @NonNull
  public final FrameLayout frameSeatRight;

  @NonNull
  public final ConstraintLayout constraintSeats;

  /**
   * This is a nested binding, not a view; the included layout's views are reached through its
   * members rather than through this class.
   */
  @NonNull
  public final LayoutPkMvpBinding pkMvpLayout;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final AppCompatImageView liveIcon;

  /**
   * dividerView, dividerView2, dividerLine1 and dividerLine2 are typed as plain View, so they
   * expose no subclass methods without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final FrameLayout frameGift;

  @NonNull
  public final FrameLayout frameEmoji;

  @NonNull
  public final FrameLayout frameMusic;

  @NonNull
  public final FrameLayout frameChat;

  @NonNull
  public final FrameLayout frameExtra;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayoutCompat tagLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CircleImageView hostAvatar;

  @NonNull
  public final AppCompatImageView msgIcon;

  @NonNull
  public final AppCompatImageView emojiIcon;

  @NonNull
  public final AppCompatImageView giftIconView;

  @NonNull
  public final AppCompatImageView shareIcon;

  /**
   * Another nested binding for an included layout; its views sit behind its own fields, not on
   * this class.
   */
  @NonNull
  public final ItemMicInviteEnterBinding micInviteEnter;

  /**
   * Also a nested binding rather than a view.
   */
  @NonNull
  public final LayoutActiveLlBinding activeLayout;

  @NonNull
  public final ConstraintLayout constraintBottom;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references. Show or hide those views through the group rather than one by one.
   */
  @NonNull
  public final Group groupTop;

  @NonNull
  public final View topBgView;

  /**
   * Works like groupTop, but for its own set of referenced views.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final View bottomBgView;

  @NonNull
  public final AppCompatImageView settingsIcon;

  /**
   * This class never sets an adapter or layout manager on the RecyclerView, so the owner of the
   * binding must set both before the list shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView descScroll;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final SvgaView svgaGift;

  @NonNull
  public final SvgaView svgaBanner;

  @NonNull
  public final TextView countText;

  /**
   * leftTagView and rightTagView share the type CustomTagView, and familyTopTag sits between them
   * in the constructor's argument list.
   */
  @NonNull
  public final CustomTagView leftTagView;

  @NonNull
  public final VoiceFamilyTopTag familyTopTag;

  @NonNull
  public final CustomTagView rightTagView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView hostText;

  @NonNull
  public final TextView roomIdText;

  @NonNull
  public final TextView onlineText;

  /**
   * UnreadCountTextView comes from the imported tuicore component package, not from this module.
   */
  @NonNull
  public final UnreadCountTextView unreadCountView;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  /**
   * Takes all 58 references positionally, in field declaration order. Many neighbouring arguments
   * share a type (FrameLayout, AppCompatImageView, TextView, View), so a shifted argument still
   * compiles and shows up only as the wrong view being driven at runtime.
   */
  public TrtcvoiceroomActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull SvgaView svgaEffect, @NonNull FrameLayout frameTop,
      @NonNull AppCompatImageView moreIcon, @NonNull AppCompatImageView giftIcon,
      @NonNull RelativeLayout relativeTop, @NonNull AppCompatImageView micIcon,
      @NonNull FrameLayout frameSeatLeft, @NonNull FrameLayout frameSeatCenter,
      @NonNull FrameLayout frameSeatRight, @NonNull ConstraintLayout constraintSeats,
      @NonNull LayoutPkMvpBinding pkMvpLayout, @NonNull FrameLayout frameBottom,
      @NonNull FrameLayout frameOverlay, @NonNull AppCompatImageView liveIcon,
      @NonNull View dividerView, @NonNull View dividerView2, @NonNull FrameLayout frameGift,
      @NonNull FrameLayout frameEmoji, @NonNull FrameLayout frameMusic,
      @NonNull FrameLayout frameChat, @NonNull FrameLayout frameExtra,
      @NonNull ImageView avatarImage, @NonNull LinearLayoutCompat tagLayout,
      @NonNull TextView titleText, @NonNull LinearLayout tipsLayout,
      @NonNull ImageView coverImage, @NonNull CircleImageView hostAvatar,
      @NonNull AppCompatImageView msgIcon, @NonNull AppCompatImageView emojiIcon,
      @NonNull AppCompatImageView giftIconView, @NonNull AppCompatImageView shareIcon,
      @NonNull ItemMicInviteEnterBinding micInviteEnter, @NonNull LayoutActiveLlBinding activeLayout,
      @NonNull ConstraintLayout constraintBottom, @NonNull Group groupTop, @NonNull View topBgView,
      @NonNull Group groupBottom, @NonNull View bottomBgView,
      @NonNull AppCompatImageView settingsIcon, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView descScroll, @NonNull AppCompatImageView refreshIcon,
      @NonNull SvgaView svgaGift, @NonNull SvgaView svgaBanner, @NonNull TextView countText,
      @NonNull CustomTagView leftTagView, @NonNull VoiceFamilyTopTag familyTopTag,
      @NonNull CustomTagView rightTagView, @NonNull TextView nameText, @NonNull TextView hostText,
      @NonNull TextView roomIdText, @NonNull TextView onlineText,
      @NonNull UnreadCountTextView unreadCountView, @NonNull View dividerLine1,
      @NonNull View dividerLine2) {
    // Plain field assignment; nothing checks the @NonNull annotations at runtime, so a null
    // argument is stored and fails only when that field is used.
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.svgaEffect = svgaEffect;
    this.frameTop = frameTop;
    this.moreIcon = moreIcon;
    this.giftIcon = giftIcon;
    this.relativeTop = relativeTop;
    this.micIcon = micIcon;
    this.frameSeatLeft = frameSeatLeft;
    this.frameSeatCenter = frameSeatCenter;
    this.frameSeatRight = frameSeatRight;
    this.constraintSeats = constraintSeats;
    this.pkMvpLayout = pkMvpLayout;
    this.frameBottom = frameBottom;
    this.frameOverlay = frameOverlay;
    this.liveIcon = liveIcon;
    this.dividerView = dividerView;
    this.dividerView2 = dividerView2;
    this.frameGift = frameGift;
    this.frameEmoji = frameEmoji;
    this.frameMusic = frameMusic;
    this.frameChat = frameChat;
    this.frameExtra = frameExtra;
    this.avatarImage = avatarImage;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
    this.tipsLayout = tipsLayout;
    this.coverImage = coverImage;
    this.hostAvatar = hostAvatar;
    this.msgIcon = msgIcon;
    this.emojiIcon = emojiIcon;
    this.giftIconView = giftIconView;
    this.shareIcon = shareIcon;
    this.micInviteEnter = micInviteEnter;
    this.activeLayout = activeLayout;
    this.constraintBottom = constraintBottom;
    this.groupTop = groupTop;
    this.topBgView = topBgView;
    this.groupBottom = groupBottom;
    this.bottomBgView = bottomBgView;
    this.settingsIcon = settingsIcon;
    this.recyclerView = recyclerView;
    this.descScroll = descScroll;
    this.refreshIcon = refreshIcon;
    this.svgaGift = svgaGift;
    this.svgaBanner = svgaBanner;
    this.countText = countText;
    this.leftTagView = leftTagView;
    this.familyTopTag = familyTopTag;
    this.rightTagView = rightTagView;
    this.nameText = nameText;
    this.hostText = hostText;
    this.roomIdText = roomIdText;
    this.onlineText = onlineText;
    this.unreadCountView = unreadCountView;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout that was passed in, typed as View as the ViewBinding
    // contract requires.
    return rootView;
  }
}
