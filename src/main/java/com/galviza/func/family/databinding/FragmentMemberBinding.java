package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Binds the member list screen. The three ConstraintLayout fields have separate roles (content,
 * list and footer), so passing them in the wrong order compiles yet swaps them.
 */
public final class FragmentMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SweetRefreshRecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  /**
   * Arguments follow field order. titleText and countText share a type and are easy to swap.
   */
  public FragmentMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout listLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView titleText,
      @NonNull SweetRefreshRecyclerView recyclerView, @NonNull TextView countText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
