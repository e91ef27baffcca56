/*
 * Binds the fragment_room_theme_mine layout: a FixDragLayout root holding a ProgressBar, a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the tree and delegates to bind. bind
 * finds the three children in order and throws, naming the first one missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.FixDragLayout;
import com.soldaren.melnorix.R;

public final class FragmentRoomThemeMineBinding implements ViewBinding {
  @NonNull
  public final FixDragLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Public, so a caller can build the binding from views it already holds. bind is the path that
   * checks that each view exists under the root.
   */
  public FragmentRoomThemeMineBinding(@NonNull FixDragLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomThemeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomThemeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added with
    // parent.addView after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_room_theme_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomThemeMineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run progress_bar, then recycle_view, then swipe_refresh. The first null breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast to FixDragLayout runs only after all three children are found. A root of the
      // wrong type shows up as ClassCastException, not as a missing-id error.
      return new FragmentRoomThemeMineBinding((FixDragLayout) rootView, progressBar, recycleView,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
