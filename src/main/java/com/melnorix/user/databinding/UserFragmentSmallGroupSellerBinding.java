/*
 * Binds the user_fragment_small_group_seller layout, rooted at a ConstraintLayout, to a bottom
 * FrameLayout and a SweetSimpleRecyclerView named srrv. inflate builds the view tree and passes it
 * to bind. bind resolves both ids under the root in order and either returns a filled binding or
 * throws a NullPointerException for the first id it could not find.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rvs.SweetSimpleRecyclerView;
import com.soldaren.melnorix.R;

public final class UserFragmentSmallGroupSellerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final SweetSimpleRecyclerView srrv;

  public UserFragmentSmallGroupSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottomBar, @NonNull SweetSimpleRecyclerView srrv) {
    this.rootView = rootView;
    this.flBottomBar = flBottomBar;
    this.srrv = srrv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentSmallGroupSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentSmallGroupSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fragment_small_group_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentSmallGroupSellerBinding bind(@NonNull View rootView) {
    int id;
    // fl_bottom_bar is checked first, and a break from this block carries the id of the failed
    // lookup down to the exception.
    missingId: {
      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.srrv;
      SweetSimpleRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }

      return new UserFragmentSmallGroupSellerBinding((ConstraintLayout) rootView, flBottomBar,
          srrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
