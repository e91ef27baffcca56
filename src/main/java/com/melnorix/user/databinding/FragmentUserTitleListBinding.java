/*
 * Holds a ConstraintLayout root, two ConstraintLayout containers, an image and a
 * SweetRefreshRecyclerView. It declares no inflate or bind, so it can only be built through its
 * constructor from views the caller has already found, and nothing here checks them.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

public final class FragmentUserTitleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final SweetRefreshRecyclerView recyclerView;

  /**
   * rootView, containerTop and containerBottom are all ConstraintLayouts, so passing them in the
   * wrong order still compiles and binds the wrong views.
   */
  public FragmentUserTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTop, @NonNull ImageView imageEmpty,
      @NonNull ConstraintLayout containerBottom, @NonNull SweetRefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerTop = containerTop;
    this.imageEmpty = imageEmpty;
    this.containerBottom = containerBottom;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
