package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

/**
 * Holds the views of one inflated layout. Every field is final and set once by the constructor, so
 * a binding never points at a different set of views.
 */
public final class FragmentRedDiamondsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final ProgressButton drawButton;

  @NonNull
  public final ImageView ivDraw;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView iconImage;

  public FragmentRedDiamondsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvDraw, @NonNull ProgressButton drawButton, @NonNull ImageView ivDraw,
      @NonNull RecyclerView recyclerView, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvDraw = tvDraw;
    this.drawButton = drawButton;
    this.ivDraw = ivDraw;
    this.recyclerView = recyclerView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
