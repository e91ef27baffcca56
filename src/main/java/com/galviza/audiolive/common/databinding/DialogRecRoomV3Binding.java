package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static DialogRecRoomV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecRoomV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rec_room_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecRoomV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mate1;
      CircleImageView mate1 = ViewBindings.findChildViewById(rootView, id);
      if (mate1 == null) {
        break missingId;
      }

      id = R.id.mate2;
      CircleImageView mate2 = ViewBindings.findChildViewById(rootView, id);
      if (mate2 == null) {
        break missingId;
      }

      id = R.id.mate3;
      CircleImageView mate3 = ViewBindings.findChildViewById(rootView, id);
      if (mate3 == null) {
        break missingId;
      }

      id = R.id.mate4;
      CircleImageView mate4 = ViewBindings.findChildViewById(rootView, id);
      if (mate4 == null) {
        break missingId;
      }

      id = R.id.more_container;
      ConstraintLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.segment_line;
      View segmentLine = ViewBindings.findChildViewById(rootView, id);
      if (segmentLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_empty_stroke;
      TextView tvEmptyStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStroke == null) {
        break missingId;
      }

      id = R.id.tv_more_num;
      TextView tvMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreNum == null) {
        break missingId;
      }

      id = R.id.mate5;
      CircleImageView mate5 = ViewBindings.findChildViewById(rootView, id);
      if (mate5 == null) {
        break missingId;
      }

      id = R.id.tv_more_top;
      TextView tvMoreTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRecRoomV3Binding((ConstraintLayout) rootView, mate1, mate2, mate3, mate4,
          moreContainer, ivCover, segmentLine, ivClose, tvEmptyStroke, tvMoreNum, mate5, tvMoreTop,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
