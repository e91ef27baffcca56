package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static LayoutSeatListLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeatListLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_seat_list_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeatListLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.effects_header;
      EffectsHeaderView effectsHeader = ViewBindings.findChildViewById(rootView, id);
      if (effectsHeader == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.seat_list;
      RecyclerView seatList = ViewBindings.findChildViewById(rootView, id);
      if (seatList == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.light_text;
      LightTextViewV2 lightText = ViewBindings.findChildViewById(rootView, id);
      if (lightText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutSeatListLiveBinding((ConstraintLayout) rootView, headerImage, imageView,
          iconImage, effectsHeader, bottomBar, linearLayout, seatList, svgaView, countText,
          lightText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
