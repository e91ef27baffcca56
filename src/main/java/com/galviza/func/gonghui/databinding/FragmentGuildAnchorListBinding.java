/*
 * Inflates fragment_guild_anchor_list and holds its FixDragLayout root together with a ProgressBar
 * and a SweetRefreshRecyclerView. Either inflate overload ends in bind, which requires both
 * children and otherwise throws with the name of the missing id.
 */
package com.galviza.func.gonghui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.galviza.ui_component.widget.FixDragLayout;
import com.soldaren.melnorix.R;

public final class FragmentGuildAnchorListBinding implements ViewBinding {
  @NonNull
  public final FixDragLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final SweetRefreshRecyclerView srrv;

  public FragmentGuildAnchorListBinding(@NonNull FixDragLayout rootLayout,
      @NonNull ProgressBar progressBar1, @NonNull SweetRefreshRecyclerView srrv) {
    this.rootLayout = rootLayout;
    this.progressBar1 = progressBar1;
    this.srrv = srrv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentGuildAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; a true flag with a
    // null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_guild_anchor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildAnchorListBinding bind(@NonNull View rootView) {
    int id;
    // progress_bar1 is checked before srrv, so when both are missing the message names
    // progress_bar1.
    missingId: {
      id = R.id.progress_bar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.srrv;
      SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FixDragLayout.
      return new FragmentGuildAnchorListBinding((FixDragLayout) rootView, progressBar1, srrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
