package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * The root is a FixDragLayout, but getRoot returns it typed only as View. Read rootView directly
 * when the concrete type is needed.
 */
public final class FragmentBlockedBinding implements ViewBinding {
  @NonNull
  public final FixDragLayout rootView;

  @NonNull
  public final ProgressButton actionButton;

  @NonNull
  public final RecyclerView blockedList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Each argument is stored unchanged and unchecked. A null slips past the NonNull markers and
   * only fails when a caller first uses that field.
   */
  public FragmentBlockedBinding(@NonNull FixDragLayout rootView,
      @NonNull ProgressButton actionButton, @NonNull RecyclerView blockedList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView emptyText,
      @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.blockedList = blockedList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
