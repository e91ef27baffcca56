/*
 * Inflates or wraps a task toast layout: a ConstraintLayout root holding a FlexboxLayout content
 * area, flContent. The one-argument inflate forwards to the three-argument one, which delegates to
 * bind.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.soldaren.melnorix.R;

public final class LayoutTaskToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flContent;

  public LayoutTaskToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view gets no layout params from a parent and is never
   * attached. The null parent is never dereferenced, because addView runs only when the flag is
   * true.
   */
  @NonNull
  public static LayoutTaskToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * fl_content is the only required child, and if it is absent the exception names it. The root
   * must be a ConstraintLayout.
   */
  @NonNull
  public static LayoutTaskToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      FlexboxLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      return new LayoutTaskToastBinding((ConstraintLayout) rootView, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
