/*
 * Binds layout activity_mate, whose ConstraintLayout root must contain one ImageView under
 * R.id.iv_refresh. inflate creates the view tree and hands it to bind. bind returns a binding only
 * if that child is found and otherwise throws a NullPointerException naming the id.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/activity_mate.xml.
 */
public final class ActivityMateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  private ActivityMateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRefresh) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_refresh;
      // findChildViewById searches beneath rootView, not rootView itself, so a root that itself
      // carries iv_refresh would still count as missing.
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a view of another type passed to bind
      // throws ClassCastException here.
      return new ActivityMateBinding((ConstraintLayout) rootView, ivRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
