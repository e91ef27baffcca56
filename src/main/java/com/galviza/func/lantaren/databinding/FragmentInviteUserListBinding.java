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

  @NonNull
  public static FragmentInviteUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteUserListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.user_list;
      SweetRefreshRecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.invite_list;
      SweetRefreshRecyclerView inviteList = ViewBindings.findChildViewById(rootView, id);
      if (inviteList == null) {
        break missingId;
      }

      return new FragmentInviteUserListBinding((FrameLayout) rootView, container, progressBar,
          titleText, searchInput, searchLayout, userList, inviteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
