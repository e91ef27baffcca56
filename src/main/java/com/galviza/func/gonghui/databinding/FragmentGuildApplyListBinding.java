/*
 * Inflates fragment_guild_apply_list into a LinearLayout root and exposes its ProgressBar and
 * SweetRefreshRecyclerView. The inflate overloads defer to bind, which fails with a
 * NullPointerException carrying the resource name of the first of the two ids it cannot find.
 */
package com.galviza.func.gonghui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

public final class FragmentGuildApplyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final SweetRefreshRecyclerView srrv;

  public FragmentGuildApplyListBinding(@NonNull LinearLayout rootLayout,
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
  public static FragmentGuildApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent to get layout parameters but is never attached by
    // the inflater. addView attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guild_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildApplyListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the shared throw after the block report the right
    // name; getResourceName gives a full name of the form package:id/srrv.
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

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentGuildApplyListBinding((LinearLayout) rootView, progressBar1, srrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
