/*
 * Typed view holder for the ngame_sail_ask_help_fragment layout: a ConstraintLayout root
 * containing a SweetRefreshRecyclerView and a top View. inflate builds the tree and delegates to
 * bind, which finds the two children in order and throws a NullPointerException naming the first
 * absent id. Every field of a returned instance is therefore non-null.
 */
package com.drarerix.ngame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

public final class NgameSailAskHelpFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SweetRefreshRecyclerView srrv;

  @NonNull
  public final View vTop;

  public NgameSailAskHelpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SweetRefreshRecyclerView srrv, @NonNull View vTop) {
    this.rootView = rootView;
    this.srrv = srrv;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NgameSailAskHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NgameSailAskHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachment happens only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ngame_sail_ask_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgameSailAskHelpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The list is searched before v_top, and id always holds the id being searched, so the
    // exception names srrv whenever the list is absent, whether or not v_top is present.
    missingId: {
      id = R.id.srrv;
      SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new NgameSailAskHelpFragmentBinding((ConstraintLayout) rootView, srrv,
          vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
