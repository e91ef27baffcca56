package com.drarerix.ngame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.GradientTextView;

/**
 * View binding for one ask-help list item. Its root is a FrameLayout, not a ConstraintLayout.
 */
public final class NgameItemAskHelpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EffectsHeaderView header;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final GradientTextView contentText;

  /**
   * Only stores the given views; no lookup happens here.
   */
  public NgameItemAskHelpBinding(@NonNull FrameLayout rootView, @NonNull EffectsHeaderView header,
      @NonNull AppCompatTextView nameText, @NonNull TextView timeText,
      @NonNull GradientTextView contentText) {
    this.rootView = rootView;
    this.header = header;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The item's FrameLayout root.
    return rootView;
  }

}
