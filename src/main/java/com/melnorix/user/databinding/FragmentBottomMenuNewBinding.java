package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBottomMenuNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView menuText;

  /**
   * rootView and contentLayout are both LinearLayout. If they are swapped it still compiles, and
   * getRoot would then return the content layout.
   */
  public FragmentBottomMenuNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView menuText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
