/*
 * Inflates or wraps a screen whose LinearLayout root holds a single SweetRefreshRecyclerView,
 * srrv. Both inflate forms end in bind, which needs the srrv child to be present.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

public final class UserFragmentMateHisBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SweetRefreshRecyclerView srrv;

  public UserFragmentMateHisBinding(@NonNull LinearLayout rootView,
      @NonNull SweetRefreshRecyclerView srrv) {
    this.rootView = rootView;
    this.srrv = srrv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static UserFragmentMateHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind receives the LinearLayout root itself. addView runs only when
   * attachToParent is true, and parent must be non-null in that case.
   */
  @NonNull
  public static UserFragmentMateHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fragment_mate_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If srrv is missing, the exception names srrv. A root that is not a LinearLayout throws
   * ClassCastException instead.
   */
  @NonNull
  public static UserFragmentMateHisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srrv;
      SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }

      return new UserFragmentMateHisBinding((LinearLayout) rootView, srrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
