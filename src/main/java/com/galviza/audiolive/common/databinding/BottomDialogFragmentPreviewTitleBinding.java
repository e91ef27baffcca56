package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.MultiGradientTextView;
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Holds a refreshable list and two gradient text views alongside the root.
 */
public final class BottomDialogFragmentPreviewTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * withTitle is its own field; getRoot returns rootView whichever view withTitle holds.
   */
  @NonNull
  public final ConstraintLayout withTitle;

  @NonNull
  public final SweetRefreshRecyclerView refreshRv;

  @NonNull
  public final MultiGradientTextView tvCenter;

  @NonNull
  public final MultiGradientTextView tvRight;

  public BottomDialogFragmentPreviewTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout withTitle, @NonNull SweetRefreshRecyclerView refreshRv,
      @NonNull MultiGradientTextView tvCenter, @NonNull MultiGradientTextView tvRight) {
    this.rootView = rootView;
    this.withTitle = withTitle;
    this.refreshRv = refreshRv;
    this.tvCenter = tvCenter;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
