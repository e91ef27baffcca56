package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Binds the member-select screen: a frame container, a divider, an image, a check box and a
 * refreshing list under a ConstraintLayout root.
 */
public final class FragmentMemberSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final SweetRefreshRecyclerView recyclerView;

  /**
   * divider is typed as plain View, so any view type is accepted for it.
   */
  public FragmentMemberSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull View divider,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatCheckBox checkBox,
      @NonNull SweetRefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.divider = divider;
    this.imageView = imageView;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
