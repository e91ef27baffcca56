package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.lantaren.widget.GiftProgressView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static TrtcvoiceroomGiftTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      GiftProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new TrtcvoiceroomGiftTaskBinding((ConstraintLayout) rootView, tvTitle, progressView,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
