package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * The two TextViews share a type and are told apart only by argument position. previewList is
 * stored exactly as passed.
 */
public final class FragmentDialogPreviewTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SweetRefreshRecyclerView previewList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public FragmentDialogPreviewTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SweetRefreshRecyclerView previewList, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.previewList = previewList;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
