/*
 * Gives callers typed access to every view in the fragment_lanta_ren_c2c layout so they need no
 * repeated id lookups. inflate builds the view tree, may add it to a parent, and then passes the
 * root to bind. bind searches under that root for each required id in a fixed order. It either
 * returns a binding holding all 29 child views plus the root, or throws on the first id it cannot
 * find. Six of the views are pairs with suffixes 1 and 2: avatar containers, heads, avatar
 * circles, talk borders, emoji views and names. Each half of a pair is its own field, not an array
 * element.
 */
package com.galviza.func.lantaren.databinding;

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
import com.galviza.func.lantaren.ui.room.c2c.C2cProgressView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/fragment_lanta_ren_c2c.xml.
 */
public final class FragmentLantaRenC2cBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so the root is reached only through getRoot(). It is the same
   * object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every field below is set once in the constructor and never reassigned. Each holds a
   * view that bind found under rootView.
   */
  @NonNull
  public final FrameLayout avatarContainer1;

  @NonNull
  public final FrameLayout avatarContainer2;

  @NonNull
  public final ImageView btnEmoji;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final ImageView btnMsg;

  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final TextView btnRecharge;

  /**
   * Declared with the custom C2cProgressView type, so the view with id c2c_progress must be that
   * class or a subclass. Any other class makes the generic lookup's implicit cast throw
   * ClassCastException.
   */
  @NonNull
  public final C2cProgressView c2cProgress;

  @NonNull
  public final FrameLayout containerMsgList;

  @NonNull
  public final EffectsHeaderView head1;

  @NonNull
  public final EffectsHeaderView head2;

  @NonNull
  public final ImageView ivAvatarCircle1;

  @NonNull
  public final ImageView ivAvatarCircle2;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final SvgaView ivTalkBorder1;

  @NonNull
  public final SvgaView ivTalkBorder2;

  @NonNull
  public final FrameLayout layerExit;

  @NonNull
  public final ConstraintLayout layerUserInfo;

  @NonNull
  public final LinearLayout llFreeGift;

  @NonNull
  public final LinearLayout llRandomTopic;

  @NonNull
  public final SvgaView svgaEmoji1;

  @NonNull
  public final SvgaView svgaEmoji2;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvRechargeTip;

  /**
   * viewBlue, viewRed and viewStatusBar are typed as plain View, so any view class at those ids
   * satisfies bind. Callers must cast to reach a widget-specific API.
   */
  @NonNull
  public final View viewBlue;

  @NonNull
  public final View viewRed;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so instances come only from bind, which passes the views in exactly this parameter
   * order. Adding a view means changing the field list, this signature and the call at the end of
   * bind together.
   */
  private FragmentLantaRenC2cBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout avatarContainer1, @NonNull FrameLayout avatarContainer2, @NonNull ImageView btnEmoji, @NonNull ImageView btnGift, @NonNull ImageView btnMic, @NonNull ImageView btnMsg, @NonNull ImageView btnMute, @NonNull TextView btnRecharge, @NonNull C2cProgressView c2cProgress, @NonNull FrameLayout containerMsgList, @NonNull EffectsHeaderView head1, @NonNull EffectsHeaderView head2, @NonNull ImageView ivAvatarCircle1, @NonNull ImageView ivAvatarCircle2, @NonNull ImageView ivExit, @NonNull SvgaView ivTalkBorder1, @NonNull SvgaView ivTalkBorder2, @NonNull FrameLayout layerExit, @NonNull ConstraintLayout layerUserInfo, @NonNull LinearLayout llFreeGift, @NonNull LinearLayout llRandomTopic, @NonNull SvgaView svgaEmoji1, @NonNull SvgaView svgaEmoji2, @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvRechargeTip, @NonNull View viewBlue, @NonNull View viewRed, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.avatarContainer1 = avatarContainer1;
    this.avatarContainer2 = avatarContainer2;
    this.btnEmoji = btnEmoji;
    this.btnGift = btnGift;
    this.btnMic = btnMic;
    this.btnMsg = btnMsg;
    this.btnMute = btnMute;
    this.btnRecharge = btnRecharge;
    this.c2cProgress = c2cProgress;
    this.containerMsgList = containerMsgList;
    this.head1 = head1;
    this.head2 = head2;
    this.ivAvatarCircle1 = ivAvatarCircle1;
    this.ivAvatarCircle2 = ivAvatarCircle2;
    this.ivExit = ivExit;
    this.ivTalkBorder1 = ivTalkBorder1;
    this.ivTalkBorder2 = ivTalkBorder2;
    this.layerExit = layerExit;
    this.layerUserInfo = layerUserInfo;
    this.llFreeGift = llFreeGift;
    this.llRandomTopic = llRandomTopic;
    this.svgaEmoji1 = svgaEmoji1;
    this.svgaEmoji2 = svgaEmoji2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvRechargeTip = tvRechargeTip;
    this.viewBlue = viewBlue;
    this.viewRed = viewRed;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into layout params.
   * Use the three-argument form when the result goes into a known container.
   */
  @NonNull
  public static FragmentLantaRenC2cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater with attachToRoot false, so the root's layout attributes become
   * params for that parent type, then attaches by hand. attachToParent true therefore needs a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentLantaRenC2cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lanta_ren_c2c, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs. If bind throws, the inflated view is already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in field order and stops at the first miss. Each result is cast to its
   * declared field type, so a view of the wrong class surfaces as ClassCastException rather than
   * as the missing-id error.
   */
  @NonNull
  public static FragmentLantaRenC2cBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null. The code after the block can then name that id.
    int id;
    // A labeled block used as a forward jump: any failed lookup breaks out past the return, and
    // success returns from inside. The label and the String below share the name missingId without
    // clashing, because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.avatar_container1;
      FrameLayout avatarContainer1 = ViewBindings.findChildViewById(rootView, id);
      // Every lookup follows the same steps: set id, look up, break on null. So id and the null
      // result always refer to the same view.
      if (avatarContainer1 == null) {
        break missingId;
      }

      id = R.id.avatar_container2;
      FrameLayout avatarContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer2 == null) {
        break missingId;
      }

      id = R.id.btn_emoji;
      ImageView btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      ImageView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_mic;
      ImageView btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btn_msg;
      ImageView btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      // btn_recharge is bound as a TextView, unlike the other btn_ ids, which are ImageViews. The
      // layout must use a TextView or a subclass there.
      id = R.id.btn_recharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.c2c_progress;
      C2cProgressView c2cProgress = ViewBindings.findChildViewById(rootView, id);
      if (c2cProgress == null) {
        break missingId;
      }

      id = R.id.container_msg_list;
      FrameLayout containerMsgList = ViewBindings.findChildViewById(rootView, id);
      if (containerMsgList == null) {
        break missingId;
      }

      id = R.id.head1;
      EffectsHeaderView head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head2;
      EffectsHeaderView head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_circle1;
      ImageView ivAvatarCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCircle1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_circle2;
      ImageView ivAvatarCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCircle2 == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_talk_border1;
      // Both talk borders and both emoji views are SvgaView. Each of those four ids must hold that
      // class or a subclass.
      SvgaView ivTalkBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkBorder1 == null) {
        break missingId;
      }

      id = R.id.iv_talk_border2;
      SvgaView ivTalkBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkBorder2 == null) {
        break missingId;
      }

      id = R.id.layer_exit;
      FrameLayout layerExit = ViewBindings.findChildViewById(rootView, id);
      if (layerExit == null) {
        break missingId;
      }

      id = R.id.layer_user_info;
      ConstraintLayout layerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layerUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_free_gift;
      LinearLayout llFreeGift = ViewBindings.findChildViewById(rootView, id);
      if (llFreeGift == null) {
        break missingId;
      }

      id = R.id.ll_random_topic;
      LinearLayout llRandomTopic = ViewBindings.findChildViewById(rootView, id);
      if (llRandomTopic == null) {
        break missingId;
      }

      id = R.id.svga_emoji1;
      SvgaView svgaEmoji1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmoji1 == null) {
        break missingId;
      }

      id = R.id.svga_emoji2;
      SvgaView svgaEmoji2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmoji2 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tip;
      TextView tvRechargeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTip == null) {
        break missingId;
      }

      id = R.id.view_blue;
      View viewBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewBlue == null) {
        break missingId;
      }

      id = R.id.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all 29 lookups have succeeded. rootView is cast to ConstraintLayout only
      // here, so a root of another type fails with ClassCastException after every child was found.
      return new FragmentLantaRenC2cBinding((ConstraintLayout) rootView, avatarContainer1, avatarContainer2, btnEmoji, btnGift, btnMic, btnMsg, btnMute, btnRecharge, c2cProgress, containerMsgList, head1, head2, ivAvatarCircle1, ivAvatarCircle2, ivExit, ivTalkBorder1, ivTalkBorder2, layerExit, layerUserInfo, llFreeGift, llRandomTopic, svgaEmoji1, svgaEmoji2, tvName1, tvName2, tvRechargeTip, viewBlue, viewRed, viewStatusBar);
    }
    // Example: if btn_gift is absent, id still holds R.id.btn_gift. getResourceName returns the
    // full name in package:id/btn_gift form, and the message is the fixed prefix followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a missing required view. Callers get it from bind and
    // from both inflate overloads, since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
