/*
 * Binds the fragment_user_badges_home layout, which has a ConstraintLayout root holding two
 * images, a CustomTabLayout, a ViewPager2 and one view kept only as a plain View. inflate builds
 * the tree, attaches it if asked and delegates to bind. bind resolves the five children by id in
 * declaration order and then either builds the binding or throws, naming the first id that is
 * missing.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.soldaren.melnorix.R;

public final class FragmentUserBadgesHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadgeRank;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final CustomTabLayout tabLayout;

  /**
   * Typed as plain View, matching the lookup in bind, so a view of any class at that id is
   * accepted.
   */
  @NonNull
  public final View vStatueBar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentUserBadgesHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBadgeRank, @NonNull ImageView ivRightArrow,
      @NonNull CustomTabLayout tabLayout, @NonNull View vStatueBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBadgeRank = ivBadgeRank;
    this.ivRightArrow = ivRightArrow;
    this.tabLayout = tabLayout;
    this.vStatueBar = vStatueBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBadgesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBadgesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching is left to the addView below, so the view
    // passed to bind is the layout root.
    View root = inflater.inflate(R.layout.fragment_user_badges_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBadgesHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_badge_rank;
      ImageView ivBadgeRank = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeRank == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // The tab_layout id is also used by FragmentUserBadgesBinding. Lookups are scoped to this
      // rootView, so the two layouts do not interfere.
      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.v_statue_bar;
      View vStatueBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatueBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five views were found; the cast requires the layout root to be a ConstraintLayout.
      return new FragmentUserBadgesHomeBinding((ConstraintLayout) rootView, ivBadgeRank, ivRightArrow,
          tabLayout, vStatueBar, viewPager);
    }
    // Only a break reaches this line, and id still holds the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
