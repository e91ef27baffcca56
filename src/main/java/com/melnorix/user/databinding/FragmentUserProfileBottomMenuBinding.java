/*
 * Wraps the inflated bottom menu layout so callers get its menu list and cancel text view as typed
 * fields. Both inflate overloads inflate the layout unattached, add it to the parent when asked,
 * then pass the root to bind. bind looks up each required child by id and builds the binding. It
 * checks the list first and the cancel view second, so when both are absent the error names the
 * list's id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Holds the views of the bottom menu layout: a FrameLayout root that contains the menu list and
 * its tvCancel.
 */
public final class FragmentUserProfileBottomMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvCancel;

  public FragmentUserProfileBottomMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMenu, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned root as
    // the layout's own FrameLayout rather than the parent, which is what bind casts to.
    View root = inflater.inflate(R.layout.fragment_user_profile_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after breaking out of this labelled block, it holds
    // the id of the view that was not found.
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new FragmentUserProfileBottomMenuBinding((FrameLayout) rootView, rvMenu, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
