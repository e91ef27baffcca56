package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SweetImageView;
import com.soldaren.melnorix.R;

public final class WidgetRocketProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatImageView ivBooster;

  @NonNull
  public final SweetImageView ivRocketProgress;

  @NonNull
  public final AppCompatTextView percenttext;

  @NonNull
  public final AppCompatImageView rocketIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is ivBooster, ivRocketProgress, rocketIcon, percenttext, countText, titleText,
   * not the field order. ivBooster and rocketIcon share a type, as do countText and titleText, so
   * swaps compile.
   */
  public WidgetRocketProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBooster, @NonNull SweetImageView ivRocketProgress,
      @NonNull AppCompatImageView rocketIcon, @NonNull AppCompatTextView percenttext,
      @NonNull TextView countText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.ivBooster = ivBooster;
    this.ivRocketProgress = ivRocketProgress;
    this.percenttext = percenttext;
    this.rocketIcon = rocketIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRocketProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRocketProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_rocket_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRocketProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_progress;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.iv_fg;
      AppCompatImageView ivBooster = ViewBindings.findChildViewById(rootView, id);
      if (ivBooster == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      SweetImageView ivRocketProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivRocketProgress == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      AppCompatTextView percenttext = ViewBindings.findChildViewById(rootView, id);
      if (percenttext == null) {
        break missingId;
      }

      id = R.id.progress_bg;
      AppCompatImageView rocketIcon = ViewBindings.findChildViewById(rootView, id);
      if (rocketIcon == null) {
        break missingId;
      }

      id = R.id.tv_value_end;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetRocketProgressBinding((ConstraintLayout) rootView, ivBooster,
          ivRocketProgress, rocketIcon, percenttext, countText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
