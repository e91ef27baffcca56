/*
 * Inflates or wraps fragment_join_family_rec and exposes its ConstraintLayout root and the srrv
 * refresh list. Both inflate overloads end in bind. bind looks up srrv under the root, then either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package com.galviza.func.family.databinding;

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

public final class FragmentJoinFamilyRecBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SweetRefreshRecyclerView srrv;

  public FragmentJoinFamilyRecBinding(@NonNull ConstraintLayout rootView,
      @NonNull SweetRefreshRecyclerView srrv) {
    this.rootView = rootView;
    this.srrv = srrv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinFamilyRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinFamilyRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent. attachToParent true requires a non-null parent, because parent.addView is then
    // called.
    View root = inflater.inflate(R.layout.fragment_join_family_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinFamilyRecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srrv;
      SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }

      return new FragmentJoinFamilyRecBinding((ConstraintLayout) rootView, srrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
