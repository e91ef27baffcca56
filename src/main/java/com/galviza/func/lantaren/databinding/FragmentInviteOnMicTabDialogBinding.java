/*
 * Binds the invite-on-mic tab dialog layout, fragment_invite_on_mic_tab_dialog: a LinearLayout
 * root holding a CustomTabLayout (tab_layout) and a ViewPager2 (view_pager). inflate creates the
 * layout and passes its root to bind. bind requires both views, looked up in that order, and
 * returns the binding once both are found. The first missing id is named in a thrown
 * NullPointerException.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.soldaren.melnorix.R;

public final class FragmentInviteOnMicTabDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentInviteOnMicTabDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteOnMicTabDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate. No container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteOnMicTabDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The addView below attaches the root only when
    // attachToParent is true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invite_on_mic_tab_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteOnMicTabDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tab_layout is searched first. If it is absent, view_pager is never looked up and the
      // message names tab_layout.
      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups and throws ClassCastException for another
      // root type.
      return new FragmentInviteOnMicTabDialogBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Turns the failing id into its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
