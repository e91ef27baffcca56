/*
 * Binds dialog_fragment_buff_combo, a ConstraintLayout root holding SVGA, banner, combo, reward
 * and video-gift views. Both inflate overloads inflate the layout detached, attach it only on
 * request, and pass the root to bind. bind finds nineteen children one id at a time and either
 * builds the binding or throws a NullPointerException naming the first id that is absent. The
 * constructor takes the views in its own positional order.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.BuffComboView;
import com.galviza.gift.widght.LuckyGiftAddNumTextView;
import com.galviza.gift.widght.LuckyGiftBannerV2View;
import com.galviza.gift.widght.VideoGiftView;
import com.galviza.ui_component.widget.NoTouchFrameLayout;
import com.soldaren.melnorix.R;

public final class DialogFragmentBuffComboBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LuckyGiftBannerV2View bannerView;

  @NonNull
  public final SvgaView svgaBanner;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group comboGroup;

  @NonNull
  public final LuckyGiftAddNumTextView addNumText;

  @NonNull
  public final BuffComboView buffComboView;

  @NonNull
  public final SvgaView svgaBuff;

  @NonNull
  public final FrameLayout comboContainer;

  @NonNull
  public final SvgaView svgaCombo;

  @NonNull
  public final SvgaView svgaEffect;

  @NonNull
  public final TextView comboCountText;

  /** The combo count's text: the same view as comboCountText. */
  @NonNull
  public final TextView countText;

  @NonNull
  public final NoTouchFrameLayout touchLayout;

  @NonNull
  public final TextView comboTipText;

  @NonNull
  public final FrameLayout rewardContainer;

  @NonNull
  public final VideoGiftView videoGiftView;

  @NonNull
  public final ImageView ivBoostOngoing;

  @NonNull
  public final LinearLayout llComingRoot;

  @NonNull
  public final FrameLayout mp4Fl;

  @NonNull
  public final SvgaView svgaComing;

  @NonNull
  public final SvgaView svgaFinish;
  /**
   * Parameters are positional: svgaEffect follows rewardContainer rather than svgaCombo, and the
   * five views from ivBoostOngoing to svgaFinish come last. bind passes its locals in exactly this
   * order, and any other caller must match it, because several parameters share the SvgaView type
   * and a swap would still compile.
   */
  public DialogFragmentBuffComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull LuckyGiftBannerV2View bannerView, @NonNull SvgaView svgaBanner,
      @NonNull Group comboGroup, @NonNull LuckyGiftAddNumTextView addNumText,
      @NonNull BuffComboView buffComboView, @NonNull SvgaView svgaBuff,
      @NonNull FrameLayout comboContainer, @NonNull SvgaView svgaCombo,
      @NonNull TextView comboCountText, @NonNull NoTouchFrameLayout touchLayout,
      @NonNull TextView comboTipText, @NonNull FrameLayout rewardContainer,
      @NonNull SvgaView svgaEffect, @NonNull VideoGiftView videoGiftView, @NonNull ImageView ivBoostOngoing, @NonNull LinearLayout llComingRoot, @NonNull FrameLayout mp4Fl, @NonNull SvgaView svgaComing, @NonNull SvgaView svgaFinish) {
    // The constructor only stores references, so the order of assignment has no effect, and no
    // argument is checked for null.
    this.ivBoostOngoing = ivBoostOngoing;
    this.llComingRoot = llComingRoot;
    this.mp4Fl = mp4Fl;
    this.svgaComing = svgaComing;
    this.svgaFinish = svgaFinish;
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.svgaBanner = svgaBanner;
    this.comboGroup = comboGroup;
    this.addNumText = addNumText;
    this.buffComboView = buffComboView;
    this.svgaBuff = svgaBuff;
    this.comboContainer = comboContainer;
    this.svgaCombo = svgaCombo;
    this.svgaEffect = svgaEffect;
    this.comboCountText = comboCountText;
    this.countText = comboCountText;
    this.touchLayout = touchLayout;
    this.comboTipText = comboTipText;
    this.rewardContainer = rewardContainer;
    this.videoGiftView = videoGiftView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBuffComboBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBuffComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself; parent,
    // when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_buff_combo, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBuffComboBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id being
    // searched for; only a full pass reaches the return.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById is generic, so a view that has this id but a different class throws
      // ClassCastException on assignment instead of yielding null.
      LuckyGiftBannerV2View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.svga_banner;
      SvgaView svgaBanner = ViewBindings.findChildViewById(rootView, id);
      if (svgaBanner == null) {
        break missingId;
      }

      id = R.id.combo_group;
      // Group is itself a View subclass, so it is found by id like the other children.
      Group comboGroup = ViewBindings.findChildViewById(rootView, id);
      if (comboGroup == null) {
        break missingId;
      }

      id = R.id.add_num_text;
      LuckyGiftAddNumTextView addNumText = ViewBindings.findChildViewById(rootView, id);
      if (addNumText == null) {
        break missingId;
      }

      id = R.id.buff_combo_view;
      BuffComboView buffComboView = ViewBindings.findChildViewById(rootView, id);
      if (buffComboView == null) {
        break missingId;
      }

      id = R.id.svga_buff;
      SvgaView svgaBuff = ViewBindings.findChildViewById(rootView, id);
      if (svgaBuff == null) {
        break missingId;
      }

      id = R.id.combo_container;
      FrameLayout comboContainer = ViewBindings.findChildViewById(rootView, id);
      if (comboContainer == null) {
        break missingId;
      }

      id = R.id.svga_combo;
      SvgaView svgaCombo = ViewBindings.findChildViewById(rootView, id);
      if (svgaCombo == null) {
        break missingId;
      }

      id = R.id.svga_effect;
      SvgaView svgaEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect == null) {
        break missingId;
      }

      id = R.id.combo_count_text;
      TextView comboCountText = ViewBindings.findChildViewById(rootView, id);
      if (comboCountText == null) {
        break missingId;
      }

      id = R.id.touch_layout;
      NoTouchFrameLayout touchLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchLayout == null) {
        break missingId;
      }

      id = R.id.combo_tip_text;
      TextView comboTipText = ViewBindings.findChildViewById(rootView, id);
      if (comboTipText == null) {
        break missingId;
      }

      id = R.id.reward_container;
      FrameLayout rewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardContainer == null) {
        break missingId;
      }

      id = R.id.video_gift_view;
      VideoGiftView videoGiftView = ViewBindings.findChildViewById(rootView, id);
      if (videoGiftView == null) {
        break missingId;
      }

      // The last five lookups come after video_gift_view. Lookup order only decides which id the
      // error names when several are missing; it never changes the bound result.
      id = R.id.iv_boost_ongoing;

      ImageView ivBoostOngoing = ViewBindings.findChildViewById(rootView, id);

      if (ivBoostOngoing == null) {

        break missingId;

      }


      id = R.id.ll_coming_root;

      LinearLayout llComingRoot = ViewBindings.findChildViewById(rootView, id);

      if (llComingRoot == null) {

        break missingId;

      }


      id = R.id.mp4_fl;

      FrameLayout mp4Fl = ViewBindings.findChildViewById(rootView, id);

      if (mp4Fl == null) {

        break missingId;

      }


      id = R.id.svga_coming;

      SvgaView svgaComing = ViewBindings.findChildViewById(rootView, id);

      if (svgaComing == null) {

        break missingId;

      }


      id = R.id.svga_finish;

      SvgaView svgaFinish = ViewBindings.findChildViewById(rootView, id);

      if (svgaFinish == null) {

        break missingId;

      }


      // Arguments follow the constructor, not the lookup order: svgaEffect, looked up ninth, is
      // passed after rewardContainer.
      return new DialogFragmentBuffComboBinding((ConstraintLayout) rootView, bannerView, svgaBanner,
          comboGroup, addNumText, buffComboView, svgaBuff, comboContainer, svgaCombo,
          comboCountText, touchLayout, comboTipText, rewardContainer, svgaEffect, videoGiftView, ivBoostOngoing, llComingRoot, mp4Fl, svgaComing, svgaFinish);
    }
    // Example: if banner_view through svga_combo are found but svga_effect is absent, id still
    // holds R.id.svga_effect, and the message ends with its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
