/*
 * Binds fragment_user_badges_honor, which has an AppBarLayout, three FrameLayout slots and a
 * ViewPager2 under a ConstraintLayout root. inflate and bind follow the same pattern as the other
 * bindings here. bind resolves each id in turn and builds the binding only when all five are
 * found; otherwise it throws with the resource name of the missing id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.soldaren.melnorix.R;

public final class FragmentUserBadgesHonorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * bottomLayout, topBar and topContainer share a type. Swapping two of them here still compiles
   * but binds the wrong slot.
   */
  public FragmentUserBadgesHonorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout bottomLayout,
      @NonNull FrameLayout topBar, @NonNull FrameLayout topContainer,
      @NonNull ViewPager2 vpContent) {
    // Each field is assigned straight from its argument and never reassigned, since all fields are
    // final.
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.topBar = topBar;
    this.topContainer = topContainer;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBadgesHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBadgesHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; the optional
    // addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_user_badges_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBadgesHonorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the message names the earliest
      // one, starting with app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The three FrameLayout lookups differ only in id. Their local names carry each view into
      // the matching constructor slot below.
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root throws
      // ClassCastException.
      return new FragmentUserBadgesHonorBinding((ConstraintLayout) rootView, appBar, bottomLayout,
          topBar, topContainer, vpContent);
    }
    // Reached only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
