package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.func.lantaren.widget.GiftProgressView;

/**
 * Binds a ConstraintLayout root holding a title, a GiftProgressView and a count text.
 */
public final class TrtcvoiceroomGiftTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final GiftProgressView progressView;

  @NonNull
  public final TextView tvCount;

  /**
   * tvTitle and tvCount are both TextView, so their argument order is not type-checked.
   */
  public TrtcvoiceroomGiftTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull GiftProgressView progressView,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.progressView = progressView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
