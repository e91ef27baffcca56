package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Home variant of the gift player binding. It keeps overlayLayout, topList and bottomList, but
 * none of the SVGA, video or surprise-box views.
 */
public final class FragmentHomeGiftPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final RecyclerView topList;

  public FragmentHomeGiftPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overlayLayout, @NonNull RecyclerView topList,
      @NonNull RecyclerView bottomList) {
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
    this.topList = topList;
    this.bottomList = bottomList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
