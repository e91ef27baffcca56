/*
 * Binds a ConstraintLayout that holds a title text, an EffectsHeaderView, a progress bar and six
 * numbered texts. inflate builds layout_item_dis_bind_cp and forwards the root to bind. bind
 * fetches nine ids in a fixed sequence, each typed by its assignment, and passes all nine views
 * with the cast root to the constructor. The first id not found ends the method with a
 * NullPointerException carrying that id's resource name.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

public final class LayoutItemDisBindCpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id btn_disband, not title_text, as bind shows.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final EffectsHeaderView headerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * textFirst through textSixth come from text_first through text_sixth and go to the constructor
   * in that order. Swapping two arguments would still compile but mix up the fields, because all
   * six share one type.
   */
  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textSixth;

  public LayoutItemDisBindCpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull EffectsHeaderView headerView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird,
      @NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView textFifth,
      @NonNull AppCompatTextView textSixth) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerView = headerView;
    this.progressBar = progressBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDisBindCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent. Inflation itself never attaches, so bind
    // receives the item root.
    View root = inflater.inflate(R.layout.layout_item_dis_bind_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDisBindCpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The btn_disband view must be an AppCompatTextView because it is assigned to titleText; any
      // other class throws ClassCastException here.
      id = R.id.btn_disband;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_view;
      EffectsHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_first;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      // The ten arguments follow declaration order. The root cast fails with ClassCastException
      // unless the root is a ConstraintLayout.
      return new LayoutItemDisBindCpBinding((ConstraintLayout) rootView, titleText, headerView,
          progressBar, textFirst, textSecond, textThird, textFourth, textFifth, textSixth);
    }
    // For example, if text_fourth is absent, the first six lookups succeed, id is set to
    // R.id.text_fourth, the break fires, and the message names text_fourth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
