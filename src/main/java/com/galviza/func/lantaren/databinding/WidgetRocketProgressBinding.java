/*
 * Inflates or binds a rocket progress widget. inflate creates the layout and hands the new root to
 * bind, which looks up six required children by id. bind passes them to the constructor, or throws
 * a NullPointerException that names the first missing id. Field names do not follow the ids, so
 * the id assignments in bind record which view each field holds.
 */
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

  /**
   * Filled from tv_progress.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatImageView sparkIcon;

  @NonNull
  public final SweetImageView progressImage;

  @NonNull
  public final AppCompatTextView percentText;

  /**
   * Filled from progress_bg.
   */
  @NonNull
  public final AppCompatImageView rocketIcon;

  /**
   * Filled from tv_value_end.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is sparkIcon, progressImage, rocketIcon, percentText, countText, titleText,
   * not the field order. sparkIcon and rocketIcon share a type, as do countText and titleText, so
   * swaps compile.
   */
  public WidgetRocketProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sparkIcon, @NonNull SweetImageView progressImage,
      @NonNull AppCompatImageView rocketIcon, @NonNull AppCompatTextView percentText,
      @NonNull TextView countText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.sparkIcon = sparkIcon;
    this.progressImage = progressImage;
    this.percentText = percentText;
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
    // Inflates with no parent and without attaching, so no parent supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRocketProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the layout's own root, which
    // bind needs; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.widget_rocket_progress, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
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

      id = R.id.spark_icon;
      AppCompatImageView sparkIcon = ViewBindings.findChildViewById(rootView, id);
      if (sparkIcon == null) {
        break missingId;
      }

      id = R.id.progress_image;
      SweetImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.percent_text;
      AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.progress_bg;
      // progress_bg fills rocketIcon. The lookup order here differs from the constructor order, so
      // the return call below passes the arguments by name in constructor order.
      AppCompatImageView rocketIcon = ViewBindings.findChildViewById(rootView, id);
      if (rocketIcon == null) {
        break missingId;
      }

      id = R.id.tv_value_end;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new WidgetRocketProgressBinding((ConstraintLayout) rootView, sparkIcon,
          progressImage, rocketIcon, percentText, countText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
