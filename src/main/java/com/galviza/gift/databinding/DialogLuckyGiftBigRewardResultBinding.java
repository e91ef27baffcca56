package com.galviza.gift.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root holding a FrameLayout container and a result TextView. The fields are
 * annotated non-null, but the constructor does no null checks.
 */
public final class DialogLuckyGiftBigRewardResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView resultText;

  public DialogLuckyGiftBigRewardResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.container = container;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
