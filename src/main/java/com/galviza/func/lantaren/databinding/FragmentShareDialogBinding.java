/*
 * Binds the fragment_share_dialog layout. inflate builds the tree and may attach it to a parent.
 * bind looks up rv_second, rv_top and v_line in that order under the LinearLayout root and throws
 * on the first one missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Holds two RecyclerViews and a vLine View under one LinearLayout root.
 */
public final class FragmentShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared and looked up before rvTop even though it is named second. A hand-built binding must
   * also pass it first, or the two lists swap.
   */
  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final RecyclerView rvTop;

  /**
   * Typed as plain View, so any view class at v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Public, so the binding can be built from existing views without bind's checks. Argument order
   * is rvSecond, rvTop, vLine.
   */
  public FragmentShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSecond, @NonNull RecyclerView rvTop,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.rvSecond = rvSecond;
    this.rvTop = rvTop;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_second is checked first. If rv_second and rv_top are both absent, the message names
      // rv_second.
      id = R.id.rv_second;
      RecyclerView rvSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvSecond == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found.
      return new FragmentShareDialogBinding((LinearLayout) rootView, rvSecond,
          rvTop, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
