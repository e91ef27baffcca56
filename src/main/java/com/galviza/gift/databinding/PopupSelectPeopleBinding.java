package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the ConstraintLayout root, and getRoot hands back that same instance.
 */
public final class PopupSelectPeopleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  
  public PopupSelectPeopleBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
