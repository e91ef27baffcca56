package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a root. getRoot returns the LinearLayout given to the constructor.
 */
public final class FragmentInviteOnMicDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentInviteOnMicDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
