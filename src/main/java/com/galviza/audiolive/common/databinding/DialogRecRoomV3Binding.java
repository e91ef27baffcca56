package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Binding with five CircleImageView slots, mate1 to mate5, plus a cover, a close icon, a divider
 * and several text views.
 */
public final class DialogRecRoomV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Numbering starts at 1. In the constructor, mate5 comes after tvMoreNum rather than after
   * mate4.
   */
  @NonNull
  public final CircleImageView mate1;

  @NonNull
  public final CircleImageView mate2;

  @NonNull
  public final CircleImageView mate3;

  @NonNull
  public final CircleImageView mate4;

  @NonNull
  public final ConstraintLayout moreContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View segmentLine;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvEmptyStroke;

  @NonNull
  public final TextView tvMoreNum;

  @NonNull
  public final CircleImageView mate5;

  @NonNull
  public final TextView tvMoreTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments repeat types heavily (five CircleImageView, four TextView), so a swapped pair
   * compiles silently. segmentLine takes any View.
   */
  public DialogRecRoomV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView mate1, @NonNull CircleImageView mate2,
      @NonNull CircleImageView mate3, @NonNull CircleImageView mate4,
      @NonNull ConstraintLayout moreContainer, @NonNull ImageView ivCover,
      @NonNull View segmentLine, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvEmptyStroke, @NonNull TextView tvMoreNum,
      @NonNull CircleImageView mate5, @NonNull TextView tvMoreTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mate1 = mate1;
    this.mate2 = mate2;
    this.mate3 = mate3;
    this.mate4 = mate4;
    this.moreContainer = moreContainer;
    this.ivCover = ivCover;
    this.segmentLine = segmentLine;
    this.ivClose = ivClose;
    this.tvEmptyStroke = tvEmptyStroke;
    this.tvMoreNum = tvMoreNum;
    this.mate5 = mate5;
    this.tvMoreTop = tvMoreTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
