package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFriendRecTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout firstCardLayout;

  @NonNull
  public final ConstraintLayout secondCardLayout;

  /**
   * Both card layouts are ConstraintLayout. Their order in the call is the only thing that maps
   * each field to its view.
   */
  public FragmentFriendRecTopBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout firstCardLayout,
      @NonNull ConstraintLayout secondCardLayout) {
    this.rootView = rootView;
    this.firstCardLayout = firstCardLayout;
    this.secondCardLayout = secondCardLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
