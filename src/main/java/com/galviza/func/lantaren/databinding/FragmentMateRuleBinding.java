/*
 * Binds a layout that has a FrameLayout root with a loading view and one TextView. inflate builds
 * the views and hands the root to bind, which checks that loading and tv exist and throws with the
 * missing id otherwise.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentMateRuleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView tv;

  public FragmentMateRuleBinding(@NonNull FrameLayout rootView, @NonNull View loading,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.loading = loading;
    this.tv = tv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMateRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMateRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off keeps the parent-derived layout params, and the add on the
    // next line is the only attach.
    View root = inflater.inflate(R.layout.fragment_mate_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMateRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout for this cast to succeed.
      return new FragmentMateRuleBinding((FrameLayout) rootView, loading, tv);
    }
    // If loading is missing, tv is never looked up and the message names loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
