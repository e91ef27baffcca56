/*
 * Wraps a FrameLayout root holding a background image and a text view for a score, and both views
 * are required. Only bind creates it from an existing tree: it checks iv_score_bg and then
 * tv_score, and throws a NullPointerException naming the first id it cannot find.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * 座位 积分组件binding
 */
public final class LayoutSeatScoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView scoreBg;

  @NonNull
  public final TextView scoreText;

  public LayoutSeatScoreBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView scoreBg, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.scoreBg = scoreBg;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeatScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_score_bg;
      AppCompatImageView scoreBg = ViewBindings.findChildViewById(rootView, id);
      if (scoreBg == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both lookups pass.
      return new LayoutSeatScoreBinding((FrameLayout) rootView, scoreBg, scoreText);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
