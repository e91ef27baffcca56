package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;

/**
 * Holds the views of the live seat list layout. There is no bind method here, so instances come
 * only from the constructor, which takes the views in its own parameter order.
 */
public final class LayoutSeatListLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EffectsHeaderView effectsHeader;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView seatList;

  @NonNull
  public final SvgaView svgaView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LightTextViewV2 lightText;

  @NonNull
  public final TextView titleText;

  public LayoutSeatListLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerImage, @NonNull AppCompatImageView imageView,
      @NonNull ImageView iconImage, @NonNull EffectsHeaderView effectsHeader,
      @NonNull ConstraintLayout bottomBar, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView seatList, @NonNull SvgaView svgaView, @NonNull TextView countText,
      @NonNull LightTextViewV2 lightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.imageView = imageView;
    this.iconImage = iconImage;
    this.effectsHeader = effectsHeader;
    this.bottomBar = bottomBar;
    this.linearLayout = linearLayout;
    this.seatList = seatList;
    this.svgaView = svgaView;
    this.countText = countText;
    this.lightText = lightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
