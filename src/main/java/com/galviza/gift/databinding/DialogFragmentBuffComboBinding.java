package com.galviza.gift.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.BuffComboView;
import com.galviza.gift.widght.LuckyGiftAddNumTextView;
import com.galviza.gift.widght.LuckyGiftBannerV2View;
import com.galviza.gift.widght.VideoGiftView;
import com.galviza.ui_component.widget.NoTouchFrameLayout;

/**
 * Binding for the buff-combo dialog. Each field is a child of the root ConstraintLayout. The
 * constructor takes views already resolved and does no null checks.
 */
public final class DialogFragmentBuffComboBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LuckyGiftBannerV2View bannerView;

  @NonNull
  public final SvgaView svgaBanner;

  /**
   * comboGroup is a ConstraintLayout Group, so visibility set on it applies to every view it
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

  @NonNull
  public final NoTouchFrameLayout touchLayout;

  @NonNull
  public final TextView comboTipText;

  @NonNull
  public final FrameLayout rewardContainer;

  @NonNull
  public final VideoGiftView videoGiftView;

  /**
   * Parameter order differs from field order. svgaEffect is the fourteenth argument, after
   * rewardContainer. Positional callers must follow this signature, not the field list.
   */
  public DialogFragmentBuffComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull LuckyGiftBannerV2View bannerView, @NonNull SvgaView svgaBanner,
      @NonNull Group comboGroup, @NonNull LuckyGiftAddNumTextView addNumText,
      @NonNull BuffComboView buffComboView, @NonNull SvgaView svgaBuff,
      @NonNull FrameLayout comboContainer, @NonNull SvgaView svgaCombo,
      @NonNull TextView comboCountText, @NonNull NoTouchFrameLayout touchLayout,
      @NonNull TextView comboTipText, @NonNull FrameLayout rewardContainer,
      @NonNull SvgaView svgaEffect, @NonNull VideoGiftView videoGiftView) {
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
}
