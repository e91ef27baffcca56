/*
 * Binds the valri_lor_fragment_recommend layout, a ConstraintLayout root around one required
 * SweetSimpleRecyclerView. inflate creates the tree from the layout resource, adds it to a parent
 * only on request, and passes the root to bind. bind finds ssrv or throws a NullPointerException
 * naming it.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rvs.SweetSimpleRecyclerView;
import com.soldaren.melnorix.R;

/**
 * 幸运转盘面板 - 推荐
 */
public final class ValriLorFragmentRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SweetSimpleRecyclerView ssrv;

  public ValriLorFragmentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull SweetSimpleRecyclerView ssrv) {
    this.rootView = rootView;
    this.ssrv = ssrv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ValriLorFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValriLorFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a true attachToParent attaches through the addView below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.valri_lor_fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValriLorFragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ssrv;
      SweetSimpleRecyclerView ssrv = ViewBindings.findChildViewById(rootView, id);
      if (ssrv == null) {
        break missingId;
      }

      // The root cast runs only after ssrv is found.
      return new ValriLorFragmentRecommendBinding((ConstraintLayout) rootView, ssrv);
    }
    // id is still R.id.ssrv at this point, the only id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
