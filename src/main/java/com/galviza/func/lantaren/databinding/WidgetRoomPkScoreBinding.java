/*
 * Binds widget_room_pk_score, which pairs a blue side and a red side. Each side has a background
 * View, a FrameLayout and a score TextView, all under a FrameLayout root. bind finds the six
 * children by id and throws on the first missing one. The public constructor also lets callers
 * assemble an instance from views they already hold.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/widget_room_pk_score.xml.
 */
public final class WidgetRoomPkScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgBlueScore;

  @NonNull
  public final View bgRedScore;

  @NonNull
  public final FrameLayout flBlue;

  @NonNull
  public final FrameLayout flRed;

  @NonNull
  public final TextView tvBlueScore;

  @NonNull
  public final TextView tvRedScore;

  /**
   * Public, unlike the usual private constructor. Calling it directly skips every lookup and null
   * check in bind; the fields simply take whatever views are passed.
   */
  public WidgetRoomPkScoreBinding(@NonNull FrameLayout rootView, @NonNull View bgBlueScore, @NonNull View bgRedScore, @NonNull FrameLayout flBlue, @NonNull FrameLayout flRed, @NonNull TextView tvBlueScore, @NonNull TextView tvRedScore) {
    this.rootView = rootView;
    this.bgBlueScore = bgBlueScore;
    this.bgRedScore = bgRedScore;
    this.flBlue = flBlue;
    this.flRed = flRed;
    this.tvBlueScore = tvBlueScore;
    this.tvRedScore = tvRedScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoomPkScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRoomPkScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below is the sole attachment path.
    View root = inflater.inflate(R.layout.widget_room_pk_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRoomPkScoreBinding bind(@NonNull View rootView) {
    int id;
    // Order is bg_blue_score, bg_red_score, fl_blue, fl_red, tv_blue_score, tv_red_score. With
    // both score texts missing, tv_blue_score is reported because it is checked first.
    missingId: {
      id = R.id.bg_blue_score;
      View bgBlueScore = ViewBindings.findChildViewById(rootView, id);
      if (bgBlueScore == null) {
        break missingId;
      }

      id = R.id.bg_red_score;
      View bgRedScore = ViewBindings.findChildViewById(rootView, id);
      if (bgRedScore == null) {
        break missingId;
      }

      id = R.id.fl_blue;
      FrameLayout flBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBlue == null) {
        break missingId;
      }

      id = R.id.fl_red;
      FrameLayout flRed = ViewBindings.findChildViewById(rootView, id);
      if (flRed == null) {
        break missingId;
      }

      id = R.id.tv_blue_score;
      TextView tvBlueScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueScore == null) {
        break missingId;
      }

      id = R.id.tv_red_score;
      TextView tvRedScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRedScore == null) {
        break missingId;
      }

      // Each side's views share types, so the blue and red arguments must stay in constructor
      // order or the two sides swap silently.
      return new WidgetRoomPkScoreBinding((FrameLayout) rootView, bgBlueScore, bgRedScore, flBlue, flRed, tvBlueScore, tvRedScore);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
