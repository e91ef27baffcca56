/*
 * Binds the thirty-six child views of layout dialog_game_level plus its FrameLayout root. inflate
 * inflates the layout detached, adds it to the parent when asked and hands it to bind. bind looks
 * up each child id in the same order as the fields and constructor parameters. It either builds
 * the binding or throws a NullPointerException naming the first id it could not find. No view is
 * configured here: text, progress, visibility and animation are left to whoever holds the binding.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galviza.audiolive.common.widget.SvgaView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * View binding of layout dialog_game_level.
 */
public final class DialogGameLevelBinding implements ViewBinding {
  /**
   * The layout's root, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * cl_content, like cl_upgrade_rights, cl_reward_yesterday and cl_reward_today, is held as a
   * LinearLayout; each of those layout elements must be a LinearLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGame;

  /**
   * Found like the other views; bind adds no children or factory to it.
   */
  @NonNull
  public final TextSwitcher switcher;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvPreLevel;

  /**
   * bind leaves the range and progress of pb as the layout declares them.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvExpStartLv;

  @NonNull
  public final TextView tvExpC;

  @NonNull
  public final TextView tvExpEnd;

  @NonNull
  public final TextView tvExpEndLv;

  @NonNull
  public final LinearLayout clUpgradeRights;

  @NonNull
  public final TextView tvLevelUpDesc;

  @NonNull
  public final LinearLayout lvUpgradeRights2;

  /**
   * tvLevel1 to tvLevel3 share one type, as do tvReward1 to tvReward3 and tvCoin with tvCoins;
   * swapping two of them in the constructor call compiles yet binds the wrong views.
   */
  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  @NonNull
  public final LinearLayout lvRewardUpgradeRights2;

  @NonNull
  public final TextView tvReward1;

  @NonNull
  public final TextView tvReward2;

  @NonNull
  public final TextView tvReward3;

  /**
   * bind sets no adapter on rvBadge, so it shows no items until the holder gives it one.
   */
  @NonNull
  public final RecyclerView rvBadge;

  @NonNull
  public final LinearLayout clRewardYesterday;

  @NonNull
  public final TextView tvCoinNumYesterday;

  @NonNull
  public final TextView btCollectYesterday;

  @NonNull
  public final LinearLayout clRewardToday;

  @NonNull
  public final TextView tvCoinNumToday;

  @NonNull
  public final TextView tvRewardContent;

  @NonNull
  public final TextView btRewardTitle;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvCoin;

  /**
   * tv_coins and iv_close also occur in dialog_fragment_match; ids are app-wide, but each lookup
   * searches only under this root, so the two layouts do not clash.
   */
  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final SvgaView svga;

  @NonNull
  public final ImageView ivClose;

  /**
   * Parameters follow field order; bind is the usual caller, and a direct call gets no null check
   * beyond the annotations.
   */
  public DialogGameLevelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTopBg, @NonNull LinearLayout clContent, @NonNull ImageView ivAvatar, @NonNull ImageView ivGame, @NonNull TextSwitcher switcher, @NonNull ImageView ivBadge, @NonNull TextView tvPreLevel, @NonNull ProgressBar pb, @NonNull TextView tvNextLevel, @NonNull TextView tvExpStartLv, @NonNull TextView tvExpC, @NonNull TextView tvExpEnd, @NonNull TextView tvExpEndLv, @NonNull LinearLayout clUpgradeRights, @NonNull TextView tvLevelUpDesc, @NonNull LinearLayout lvUpgradeRights2, @NonNull TextView tvLevel1, @NonNull TextView tvLevel2, @NonNull TextView tvLevel3, @NonNull LinearLayout lvRewardUpgradeRights2, @NonNull TextView tvReward1, @NonNull TextView tvReward2, @NonNull TextView tvReward3, @NonNull RecyclerView rvBadge, @NonNull LinearLayout clRewardYesterday, @NonNull TextView tvCoinNumYesterday, @NonNull TextView btCollectYesterday, @NonNull LinearLayout clRewardToday, @NonNull TextView tvCoinNumToday, @NonNull TextView tvRewardContent, @NonNull TextView btRewardTitle, @NonNull LinearLayout llPlay, @NonNull TextView tvCoin, @NonNull TextView tvCoins, @NonNull SvgaView svga, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivGame = ivGame;
    this.switcher = switcher;
    this.ivBadge = ivBadge;
    this.tvPreLevel = tvPreLevel;
    this.pb = pb;
    this.tvNextLevel = tvNextLevel;
    this.tvExpStartLv = tvExpStartLv;
    this.tvExpC = tvExpC;
    this.tvExpEnd = tvExpEnd;
    this.tvExpEndLv = tvExpEndLv;
    this.clUpgradeRights = clUpgradeRights;
    this.tvLevelUpDesc = tvLevelUpDesc;
    this.lvUpgradeRights2 = lvUpgradeRights2;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.lvRewardUpgradeRights2 = lvRewardUpgradeRights2;
    this.tvReward1 = tvReward1;
    this.tvReward2 = tvReward2;
    this.tvReward3 = tvReward3;
    this.rvBadge = rvBadge;
    this.clRewardYesterday = clRewardYesterday;
    this.tvCoinNumYesterday = tvCoinNumYesterday;
    this.btCollectYesterday = btCollectYesterday;
    this.clRewardToday = clRewardToday;
    this.tvCoinNumToday = tvCoinNumToday;
    this.tvRewardContent = tvRewardContent;
    this.btRewardTitle = btRewardTitle;
    this.llPlay = llPlay;
    this.tvCoin = tvCoin;
    this.tvCoins = tvCoins;
    this.svga = svga;
    this.ivClose = ivClose;
  }

  /**
   * Returns the same root that bind was given, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params; whoever
   * adds the root must supply them.
   */
  @NonNull
  public static DialogGameLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachment stays off
    // so the returned view is the root itself; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_game_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameLevelBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: every failed lookup breaks out with id still set to the view it was
    // seeking, which skips the constructor call.
    missingId: {
      // Lookups run in field order and the first absent view ends the search, so a layout missing
      // both iv_top_bg and iv_close reports only iv_top_bg.
      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.switcher;
      TextSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv_pre_level;
      TextView tvPreLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPreLevel == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      // tv_exp_start_lv, tv_exp_c, tv_exp_end and tv_exp_end_lv are four separate required views;
      // removing any one from the layout makes every inflate of this binding throw.
      id = R.id.tv_exp_start_lv;
      TextView tvExpStartLv = ViewBindings.findChildViewById(rootView, id);
      if (tvExpStartLv == null) {
        break missingId;
      }

      id = R.id.tv_exp_c;
      TextView tvExpC = ViewBindings.findChildViewById(rootView, id);
      if (tvExpC == null) {
        break missingId;
      }

      id = R.id.tv_exp_end;
      TextView tvExpEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvExpEnd == null) {
        break missingId;
      }

      id = R.id.tv_exp_end_lv;
      TextView tvExpEndLv = ViewBindings.findChildViewById(rootView, id);
      if (tvExpEndLv == null) {
        break missingId;
      }

      id = R.id.cl_upgrade_rights;
      LinearLayout clUpgradeRights = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeRights == null) {
        break missingId;
      }

      id = R.id.tv_level_up_desc;
      TextView tvLevelUpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelUpDesc == null) {
        break missingId;
      }

      // Nested containers are found by id like the rest, since the search covers all descendants
      // of the root whatever their depth.
      id = R.id.lv_upgrade_rights2;
      LinearLayout lvUpgradeRights2 = ViewBindings.findChildViewById(rootView, id);
      if (lvUpgradeRights2 == null) {
        break missingId;
      }

      id = R.id.tv_level1;
      TextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level2;
      TextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_level3;
      TextView tvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3 == null) {
        break missingId;
      }

      id = R.id.lv_reward_upgrade_rights2;
      LinearLayout lvRewardUpgradeRights2 = ViewBindings.findChildViewById(rootView, id);
      if (lvRewardUpgradeRights2 == null) {
        break missingId;
      }

      id = R.id.tv_reward1;
      TextView tvReward1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward1 == null) {
        break missingId;
      }

      id = R.id.tv_reward2;
      TextView tvReward2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward2 == null) {
        break missingId;
      }

      id = R.id.tv_reward3;
      TextView tvReward3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward3 == null) {
        break missingId;
      }

      id = R.id.rv_badge;
      RecyclerView rvBadge = ViewBindings.findChildViewById(rootView, id);
      if (rvBadge == null) {
        break missingId;
      }

      id = R.id.cl_reward_yesterday;
      LinearLayout clRewardYesterday = ViewBindings.findChildViewById(rootView, id);
      if (clRewardYesterday == null) {
        break missingId;
      }

      id = R.id.tv_coin_num_yesterday;
      TextView tvCoinNumYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNumYesterday == null) {
        break missingId;
      }

      id = R.id.bt_collect_yesterday;
      TextView btCollectYesterday = ViewBindings.findChildViewById(rootView, id);
      if (btCollectYesterday == null) {
        break missingId;
      }

      id = R.id.cl_reward_today;
      LinearLayout clRewardToday = ViewBindings.findChildViewById(rootView, id);
      if (clRewardToday == null) {
        break missingId;
      }

      id = R.id.tv_coin_num_today;
      TextView tvCoinNumToday = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNumToday == null) {
        break missingId;
      }

      id = R.id.tv_reward_content;
      TextView tvRewardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardContent == null) {
        break missingId;
      }

      id = R.id.bt_reward_title;
      TextView btRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (btRewardTitle == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // The element's type is taken from the variable, so a layout element that is not an SvgaView
      // throws ClassCastException here rather than the missing-id error.
      id = R.id.svga;
      SvgaView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      // iv_close is sought last, so it is reported missing only when every other view was found.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups succeed; the cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new DialogGameLevelBinding((FrameLayout) rootView, ivTopBg, clContent, ivAvatar, ivGame, switcher, ivBadge, tvPreLevel, pb, tvNextLevel, tvExpStartLv, tvExpC, tvExpEnd, tvExpEndLv, clUpgradeRights, tvLevelUpDesc, lvUpgradeRights2, tvLevel1, tvLevel2, tvLevel3, lvRewardUpgradeRights2, tvReward1, tvReward2, tvReward3, rvBadge, clRewardYesterday, tvCoinNumYesterday, btCollectYesterday, clRewardToday, tvCoinNumToday, tvRewardContent, btRewardTitle, llPlay, tvCoin, tvCoins, svga, ivClose);
    }
    // Reached only by a break; the full package:type/entry name tells which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so catching other exception types around inflate does not
    // cover a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

