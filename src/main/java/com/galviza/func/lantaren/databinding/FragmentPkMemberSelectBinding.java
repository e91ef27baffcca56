/*
 * Holds a LinearLayout root, a ProgressButton and a RecyclerView. A caller builds it through the
 * constructor with views it has already located, and getRoot returns the root it was given.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentPkMemberSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton confirmButton;

  @NonNull
  public final RecyclerView memberList;

  public FragmentPkMemberSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton confirmButton, @NonNull RecyclerView memberList) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.memberList = memberList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
