/*
 * Binds the valri_lor_fragment_customize layout, a ConstraintLayout root holding an add area, a
 * SweetSimpleRecyclerView and a save text view. inflate creates the tree from the layout resource,
 * attaches it to a parent only when asked, and hands it to bind. bind resolves rl_add, ssrv and
 * tv_save in that order and throws a NullPointerException naming the first missing id. It builds
 * the binding only when all three views are present.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rvs.SweetSimpleRecyclerView;
import com.soldaren.melnorix.R;

/**
 * 幸运转盘面板 - 自定义
 */
public final class ValriLorFragmentCustomizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final SweetSimpleRecyclerView ssrv;

  @NonNull
  public final TextView tvSave;

  /**
   * Takes the rlAdd, the item list and the title in field order. The fields are public and
   * final, so the views stay fixed for the life of the binding and any caller can read them.
   */
  public ValriLorFragmentCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlAdd, @NonNull SweetSimpleRecyclerView ssrv,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rlAdd = rlAdd;
    this.ssrv = ssrv;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ValriLorFragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since addView is called on it
   * directly.
   */
  @NonNull
  public static ValriLorFragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.valri_lor_fragment_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValriLorFragmentCustomizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.ssrv;
      SweetSimpleRecyclerView ssrv = ViewBindings.findChildViewById(rootView, id);
      if (ssrv == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ValriLorFragmentCustomizeBinding((ConstraintLayout) rootView, rlAdd, ssrv,
          tvSave);
    }
    // Example: if ssrv is absent, rl_add passes and id is left at R.id.ssrv, so the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
