/*
 * Builds the binding for the audience-list fragment layout. Either inflate overload inflates
 * fragment_audience_list, optionally adds it to a parent, and passes the root to bind. bind
 * requires one TextView child with id tv_audience_num and pairs it with the LinearLayout root.
 * When that child is absent, bind throws a NullPointerException naming the id.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentAudienceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAudienceNum;

  public FragmentAudienceListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAudienceNum) {
    this.rootView = rootView;
    this.tvAudienceNum = tvAudienceNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without attaching it. Attaching happens below only when asked. With
    // attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_audience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudienceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_audience_num;
      TextView tvAudienceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found. A root of another type
      // throws ClassCastException at this point.
      return new FragmentAudienceListBinding((LinearLayout) rootView, tvAudienceNum);
    }
    // The only id that can be missing here is tv_audience_num, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
