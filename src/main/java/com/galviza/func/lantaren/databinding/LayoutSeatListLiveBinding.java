/*
 * Holds typed references to the views of the layout_seat_list_live layout, a ConstraintLayout root
 * with eleven required child views. inflate creates the view tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each id in a fixed
 * order and builds the binding only when all of them are found. The first missing id ends the
 * search and is reported in a NullPointerException. Every field is final, so once built the
 * binding refers to that one tree for its whole life.
 */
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

public final class LayoutSeatListLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHere;

  @NonNull
  public final AppCompatImageView ivMicStatus;

  @NonNull
  public final ImageView ivOnMic;

  @NonNull
  public final EffectsHeaderView mainImgHead;

  @NonNull
  public final ConstraintLayout mainSeat;

  @NonNull
  public final LinearLayout onMic;

  @NonNull
  public final RecyclerView rvSeat;

  /**
   * Bound from the view with id svga_view, not from an id that matches the field name.
   */
  @NonNull
  public final SvgaView svgaEmoji;

  /**
   * Bound from the view with id count_text.
   */
  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final LightTextViewV2 tvName;

  /**
   * Bound from the view with id title_text.
   */
  @NonNull
  public final TextView tvOnMic;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each
   * argument was found in the tree.
   */
  public LayoutSeatListLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHere, @NonNull AppCompatImageView ivMicStatus,
      @NonNull ImageView ivOnMic, @NonNull EffectsHeaderView mainImgHead,
      @NonNull ConstraintLayout mainSeat, @NonNull LinearLayout onMic,
      @NonNull RecyclerView rvSeat, @NonNull SvgaView svgaEmoji, @NonNull TextView tvAnchor,
      @NonNull LightTextViewV2 tvName, @NonNull TextView tvOnMic) {
    this.rootView = rootView;
    this.ivHere = ivHere;
    this.ivMicStatus = ivMicStatus;
    this.ivOnMic = ivOnMic;
    this.mainImgHead = mainImgHead;
    this.mainSeat = mainSeat;
    this.onMic = onMic;
    this.rvSeat = rvSeat;
    this.svgaEmoji = svgaEmoji;
    this.tvAnchor = tvAnchor;
    this.tvName = tvName;
    this.tvOnMic = tvOnMic;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static LayoutSeatListLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeatListLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is left to the
    // explicit addView below, which runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_seat_list_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeatListLiveBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_here;
      ImageView ivHere = ViewBindings.findChildViewById(rootView, id);
      if (ivHere == null) {
        break missingId;
      }

      id = R.id.iv_mic_status;
      AppCompatImageView ivMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMicStatus == null) {
        break missingId;
      }

      id = R.id.iv_on_mic;
      ImageView ivOnMic = ViewBindings.findChildViewById(rootView, id);
      if (ivOnMic == null) {
        break missingId;
      }

      id = R.id.main_img_head;
      EffectsHeaderView mainImgHead = ViewBindings.findChildViewById(rootView, id);
      if (mainImgHead == null) {
        break missingId;
      }

      id = R.id.main_seat;
      ConstraintLayout mainSeat = ViewBindings.findChildViewById(rootView, id);
      if (mainSeat == null) {
        break missingId;
      }

      id = R.id.on_mic;
      LinearLayout onMic = ViewBindings.findChildViewById(rootView, id);
      if (onMic == null) {
        break missingId;
      }

      id = R.id.rv_seat;
      RecyclerView rvSeat = ViewBindings.findChildViewById(rootView, id);
      if (rvSeat == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SvgaView svgaEmoji = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmoji == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView tvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      LightTextViewV2 tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView tvOnMic = ViewBindings.findChildViewById(rootView, id);
      if (tvOnMic == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore fails here with a ClassCastException rather than with the missing-id message.
      return new LayoutSeatListLiveBinding((ConstraintLayout) rootView, ivHere, ivMicStatus,
          ivOnMic, mainImgHead, mainSeat, onMic, rvSeat, svgaEmoji, tvAnchor,
          tvName, tvOnMic);
    }
    // Example: if iv_mic_status is absent, the first lookup passes and the second breaks out with
    // id set to R.id.iv_mic_status. The message then ends with that id's full resource name, in
    // the form package:id/iv_mic_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
