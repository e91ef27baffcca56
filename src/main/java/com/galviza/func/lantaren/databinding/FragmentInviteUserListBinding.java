package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Holds the invite user list views. Every field is final and set once, so the binding never points
 * at a different view after construction.
 */
public final class FragmentInviteUserListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SweetRefreshRecyclerView userList;

  @NonNull
  public final SweetRefreshRecyclerView inviteList;

  /**
   * rootView and container share a type, as do userList and inviteList. Swapping either pair still
   * compiles but ties each field to the other view.
   */
  public FragmentInviteUserListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull EditText searchInput,
      @NonNull LinearLayout searchLayout, @NonNull SweetRefreshRecyclerView userList,
      @NonNull SweetRefreshRecyclerView inviteList) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.userList = userList;
    this.inviteList = inviteList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
