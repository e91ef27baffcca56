package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.func.lantaren.ui.newbie.view.SweetFloatingView;
import com.galviza.ui_component.widget.FlowLayout;

/**
 * Holds the views of the newbie float-ball layout. In the code shown, bind() is the only path that
 * checks every view exists before building one.
 */
public final class FloatBallLayoutNewbieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView btnNext;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final SweetFloatingView dfv;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FlowLayout flContainer;

  @NonNull
  public final FrameLayout flDialogBg;

  @NonNull
  public final Group gpOut;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FloatBallLayoutNewbieBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView btnNext, @NonNull ConstraintLayout clCard,
      @NonNull SweetFloatingView dfv, @NonNull FrameLayout flBg, @NonNull FlowLayout flContainer,
      @NonNull FrameLayout flDialogBg, @NonNull Group gpOut, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clCard = clCard;
    this.dfv = dfv;
    this.flBg = flBg;
    this.flContainer = flContainer;
    this.flDialogBg = flDialogBg;
    this.gpOut = gpOut;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatBallLayoutNewbieBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Leaving the block means the view with the current id was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names
      // only the first one.
      id = R.id.btn_next;
      GradientTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.dfv;
      SweetFloatingView dfv = ViewBindings.findChildViewById(rootView, id);
      if (dfv == null) {
        break missingId;
      }

      // fl_ball is required even though no field holds it. Removing it from the layout makes bind
      // throw. The same applies to iv_gift and iv_show.
      id = R.id.fl_ball;
      AppCompatImageView flBall = ViewBindings.findChildViewById(rootView, id);
      if (flBall == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FlowLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_dialog_bg;
      FrameLayout flDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (flDialogBg == null) {
        break missingId;
      }

      id = R.id.gp_out;
      Group gpOut = ViewBindings.findChildViewById(rootView, id);
      if (gpOut == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_show;
      AppCompatImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FloatBallLayoutNewbieBinding(root, btnNext, clCard, dfv,
          flBg, flContainer, flDialogBg, gpOut, ivClose, tvContent, tvTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing required view ends here, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
