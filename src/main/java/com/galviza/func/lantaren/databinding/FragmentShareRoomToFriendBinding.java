package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only its root, so getRoot is the only view this binding can give.
 */
public final class FragmentShareRoomToFriendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentShareRoomToFriendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
