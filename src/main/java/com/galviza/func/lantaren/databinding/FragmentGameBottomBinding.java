package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.GameTabLayout;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * View references for the game bottom panel. Every field is final and set once in the constructor.
 */
public final class FragmentGameBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final RelativeLayout gameBottomPanel;

  @NonNull
  public final ViewPager2 gameBottomPager;

  @NonNull
  public final AppCompatImageView giftEmojiIcon;

  @NonNull
  public final GameTabLayout gameTabLayout;

  @NonNull
  public final AppCompatImageView panelLeftIcon;

  @NonNull
  public final AppCompatImageView panelRightIcon;

  @NonNull
  public final SvgaView svgaGiftBanner;

  /**
   * Parameter order differs from field order. panelLeftIcon, panelRightIcon and giftEmojiIcon are
   * all AppCompatImageView, so swapping them compiles but binds the wrong view.
   */
  public FragmentGameBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView panelLeftIcon, @NonNull AppCompatImageView panelRightIcon,
      @NonNull SvgaView svgaGiftBanner, @NonNull AppCompatImageView giftEmojiIcon,
      @NonNull LinearLayoutCompat actionBar, @NonNull View actionDivider,
      @NonNull GameTabLayout gameTabLayout, @NonNull RelativeLayout gameBottomPanel,
      @NonNull ViewPager2 gameBottomPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionDivider = actionDivider;
    this.gameBottomPanel = gameBottomPanel;
    this.gameBottomPager = gameBottomPager;
    this.giftEmojiIcon = giftEmojiIcon;
    this.gameTabLayout = gameTabLayout;
    this.panelLeftIcon = panelLeftIcon;
    this.panelRightIcon = panelRightIcon;
    this.svgaGiftBanner = svgaGiftBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_divider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.game_bottom_panel;
      RelativeLayout gameBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (gameBottomPanel == null) {
        break missingId;
      }

      id = R.id.game_bottom_pager;
      ViewPager2 gameBottomPager = ViewBindings.findChildViewById(rootView, id);
      if (gameBottomPager == null) {
        break missingId;
      }

      id = R.id.gift_emoji_icon;
      AppCompatImageView giftEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftEmojiIcon == null) {
        break missingId;
      }

      id = R.id.game_tab_layout;
      GameTabLayout gameTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameTabLayout == null) {
        break missingId;
      }

      id = R.id.panel_left_icon;
      AppCompatImageView panelLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (panelLeftIcon == null) {
        break missingId;
      }

      id = R.id.panel_right_icon;
      AppCompatImageView panelRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (panelRightIcon == null) {
        break missingId;
      }

      id = R.id.svga_gift_banner;
      SvgaView svgaGiftBanner = ViewBindings.findChildViewById(rootView, id);
      if (svgaGiftBanner == null) {
        break missingId;
      }

      return new FragmentGameBottomBinding((ConstraintLayout) rootView, panelLeftIcon,
          panelRightIcon, svgaGiftBanner, giftEmojiIcon, actionBar, actionDivider, gameTabLayout,
          gameBottomPanel, gameBottomPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
