/*
 * Wraps a layout whose root is a NestedScrollView. bind will not return a binding unless three
 * child views are present, and the binding it returns holds only that root.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LoadsirEmptyWhiteTextBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public LoadsirEmptyWhiteTextBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsirEmptyWhiteTextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in order. Any null breaks out with id still holding the
    // view that was missing, so reaching the return means all three exist under rootView.
    missingId: {
      id = R.id.iv_no_content;
      AppCompatImageView ivNoContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoContent == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LoadsirEmptyWhiteTextBinding((NestedScrollView) rootView);
    }
    // Example: if iv_no_content is found but ll_container is not, id holds R.id.ll_container and
    // the message names that resource. The cast at the return also requires rootView to be a
    // NestedScrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
