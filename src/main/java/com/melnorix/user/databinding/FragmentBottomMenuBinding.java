package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBottomMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView menuText;

  /**
   * Both references are stored unchanged. getRoot later returns rootView, never menuText.
   */
  public FragmentBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView menuText) {
    this.rootView = rootView;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
