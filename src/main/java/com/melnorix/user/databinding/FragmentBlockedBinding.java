/*
 * Inflates the blocked-list screen and binds a FixDragLayout root with five children: a
 * ProgressButton, a RecyclerView, a SwipeRefreshLayout, a TextView and a LinearLayout. inflate
 * builds the view tree and hands its root to bind, which checks each child in turn and stops at
 * the first one missing. bind returns a binding only when all five views were found.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.FixDragLayout;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentBlockedBinding implements ViewBinding {
  @NonNull
  public final FixDragLayout rootView;

  @NonNull
  public final ProgressButton btnNext;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final LinearLayout vipFooter;

  public FragmentBlockedBinding(@NonNull FixDragLayout rootView,
      @NonNull ProgressButton btnNext, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAdmin,
      @NonNull LinearLayout vipFooter) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.tvAdmin = tvAdmin;
    this.vipFooter = vipFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot generate layout parameters for the root, so its layout_
    // attributes go unused and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockedBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw below and keeps id at the ID just tried.
    // Lookups run btn_next, list, swipe_refresh, tv_admin, vip_footer, so if both list and
    // tv_admin are absent the error names list.
    missingId: {
      id = R.id.btn_next;
      ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.vip_footer;
      LinearLayout vipFooter = ViewBindings.findChildViewById(rootView, id);
      if (vipFooter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FixDragLayout; any other root type makes this throw
      // ClassCastException.
      return new FragmentBlockedBinding((FixDragLayout) rootView, btnNext, list,
          swipeRefresh, tvAdmin, vipFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
