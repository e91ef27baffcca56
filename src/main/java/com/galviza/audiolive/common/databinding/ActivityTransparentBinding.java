/*
 * Inflates activity_transparent without a parent and wraps its ConstraintLayout root; there is no
 * bind method or parent-taking inflate overload.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ActivityTransparentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityTransparentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and the cast below
    // fails if the root is not a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_transparent, null, false);
    // the layout must contain its content container
    FrameLayout flContent = ViewBindings.findChildViewById(root, R.id.fl_content);
    // fl_content is only checked here, not kept; the binding exposes the root alone.
    if (flContent == null) {
      String missingId = root.getResources().getResourceName(R.id.fl_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityTransparentBinding((ConstraintLayout) root);
  }
}
