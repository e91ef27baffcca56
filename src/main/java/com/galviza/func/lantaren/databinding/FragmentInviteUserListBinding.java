/*
 * Gives typed access to the views of the invite user list layout: a loading bar, a search row with
 * an edit field and a button, and two refreshable recycler lists. A caller either calls inflate,
 * which inflates the layout and hands the new root to bind, or calls bind on a root it already
 * has. bind looks up each of the seven required views by id and builds the binding only when all
 * of them are found. Otherwise it throws with the resource name of the first id that returned no
 * view.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

public final class FragmentInviteUserListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutSrrv;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SweetRefreshRecyclerView srrv;

  @NonNull
  public final SweetRefreshRecyclerView srrvSearch;

  /**
   * rootView and layoutSrrv share a type, as do srrv and srrvSearch. Swapping either pair still
   * compiles but ties each field to the other view.
   */
  public FragmentInviteUserListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutSrrv, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView searchBtn, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchLayout, @NonNull SweetRefreshRecyclerView srrv,
      @NonNull SweetRefreshRecyclerView srrvSearch) {
    this.rootView = rootView;
    this.layoutSrrv = layoutSrrv;
    this.progressBarLoading = progressBarLoading;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.srrv = srrv;
    this.srrvSearch = srrvSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build layout params from, so the
    // root's layout attributes in the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params for that parent type,
    // but attaching is forced off here and done by hand below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_invite_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteUserListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      // The lookups run in field order, and that order decides which id the error names when
      // several views are absent.
      id = R.id.layout_srrv;
      FrameLayout layoutSrrv = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrrv == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.srrv;
      SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }

      id = R.id.srrv_search;
      SweetRefreshRecyclerView srrvSearch = ViewBindings.findChildViewById(rootView, id);
      if (srrvSearch == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a FrameLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentInviteUserListBinding((FrameLayout) rootView, layoutSrrv, progressBarLoading,
          searchBtn, searchEdit, searchLayout, srrv, srrvSearch);
    }
    // For example, if search_edit is absent, the lookups for layout_srrv, progress_bar_loading and
    // search_btn succeed and id is left as R.id.search_edit. The message then ends with a name of
    // the form package:id/search_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
