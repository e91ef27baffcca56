/*
 * Wraps the newbie float-ball layout's views in one object. The caller inflates the layout itself,
 * since no inflate method exists here, and passes its root to bind. bind looks up twelve children
 * by id in a fixed order and stops at the first one it cannot find. When all are found, it casts
 * the root to ConstraintLayout and builds the binding, whose final fields give callers direct
 * access to each view. When one is missing, bind throws a NullPointerException that names that id.
 */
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
 * The binding holds view references only. Each field is set once in the constructor and never
 * reassigned, and there is no other state.
 */
public final class FloatBallLayoutNewbieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView btnNext;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final SweetFloatingView dfv;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FlowLayout flContainer;

  @NonNull
  public final FrameLayout flDialogBg;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references. It is
   * looked up and required like any other child.
   */
  @NonNull
  public final Group outGroup;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the arguments as given, without checks. bind is the path that ensures none is null.
   * ivClose and ivExpand are both AppCompatImageView, so swapping them compiles but binds the
   * wrong view.
   */
  public FloatBallLayoutNewbieBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView btnNext, @NonNull ConstraintLayout clContent,
      @NonNull SweetFloatingView dfv, @NonNull FrameLayout flBg, @NonNull FlowLayout flContainer,
      @NonNull FrameLayout flDialogBg, @NonNull Group outGroup, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivExpand,
      @NonNull TextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clContent = clContent;
    this.dfv = dfv;
    this.flBg = flBg;
    this.flContainer = flContainer;
    this.flDialogBg = flDialogBg;
    this.outGroup = outGroup;
    this.ivClose = ivClose;
    this.ivExpand = ivExpand;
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
    // id always holds the last id tried, so after a break it is the id that was missing.
    int id;
    // Leaving the block means the view with the current id was not found.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id. The result is cast to the declared type at the assignment, so a
      // child of another class throws ClassCastException here.
      GradientTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The cast comes after the first lookup. So a missing btn_next is reported before a root
      // that is not a ConstraintLayout can throw ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.dfv;
      SweetFloatingView dfv = ViewBindings.findChildViewById(rootView, id);
      if (dfv == null) {
        break missingId;
      }

      // iv_gift and iv_show are required even though no field holds them. Removing one from the
      // layout makes bind throw.
      id = R.id.iv_expand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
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

      id = R.id.out_group;
      Group outGroup = ViewBindings.findChildViewById(rootView, id);
      if (outGroup == null) {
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

      // Arguments follow the constructor's order, not the lookup order. ivExpand, looked up
      // fourth, is passed after ivClose. iv_gift and iv_show are dropped after their check.
      return new FloatBallLayoutNewbieBinding(root, btnNext, clContent, dfv,
          flBg, flContainer, flDialogBg, outGroup, ivClose, ivExpand, tvContent, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so if tv_title is absent the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block. The views found before the
    // failing id are simply discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
