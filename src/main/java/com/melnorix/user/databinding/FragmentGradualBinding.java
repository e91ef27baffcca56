/*
 * Inflates the gradual layout and binds its ConstraintLayout root to ten children: an
 * AppBarLayout, a CoordinatorLayout, a Toolbar, a ViewPager2, a ProgressBar and five FrameLayout
 * containers. bind finds each child by ID in a fixed order and builds the binding only when all
 * ten are present; otherwise it throws naming the first missing ID. contentLayout is not looked up
 * but set to the root itself.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.soldaren.melnorix.R;

public final class FragmentGradualBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppBarLayout ablTop;

  @NonNull
  public final FrameLayout absorbContainer;

  @NonNull
  public final CoordinatorLayout cdlContent;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final FrameLayout thirdContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final ViewPager2 vpContent;
  /**
   * Declared with the fully qualified android.widget.FrameLayout, which is the same class as the
   * imported FrameLayout used by the other containers.
   */
  @NonNull
  public final android.widget.FrameLayout giftPlayer;


  /**
   * Five FrameLayout parameters appear here: absorbContainer, flBottomBar, thirdContainer,
   * topContainer and, last, giftPlayer. The call in bind must keep this order, since a swap
   * compiles.
   */
  public FragmentGradualBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablTop, @NonNull FrameLayout absorbContainer,
      @NonNull CoordinatorLayout cdlContent, @NonNull FrameLayout flBottomBar,
      @NonNull FrameLayout thirdContainer, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull FrameLayout topContainer, @NonNull ViewPager2 vpContent, @NonNull android.widget.FrameLayout giftPlayer) {
    // giftPlayer is assigned before the others. As every field is final and set once, the order of
    // these assignments has no effect.
    this.giftPlayer = giftPlayer;
    this.rootView = rootView;
    // contentLayout aliases the root ConstraintLayout rather than holding a child view.
    this.contentLayout = rootView;
    this.ablTop = ablTop;
    this.absorbContainer = absorbContainer;
    this.cdlContent = cdlContent;
    this.flBottomBar = flBottomBar;
    this.thirdContainer = thirdContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root. Attaching afterwards by addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gradual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradualBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the lookup that failed. vp_content is checked before gift_player,
    // so a layout lacking both reports vp_content.
    missingId: {
      id = R.id.abl_top;
      AppBarLayout ablTop = ViewBindings.findChildViewById(rootView, id);
      if (ablTop == null) {
        break missingId;
      }

      id = R.id.absorb_container;
      FrameLayout absorbContainer = ViewBindings.findChildViewById(rootView, id);
      if (absorbContainer == null) {
        break missingId;
      }

      id = R.id.cdl_content;
      CoordinatorLayout cdlContent = ViewBindings.findChildViewById(rootView, id);
      if (cdlContent == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.third_container;
      FrameLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // gift_player is looked up last, after all nine other children have matched.
      id = R.id.gift_player;

      android.widget.FrameLayout giftPlayer = ViewBindings.findChildViewById(rootView, id);

      if (giftPlayer == null) {

        break missingId;

      }


      // The argument order mirrors the constructor, with giftPlayer last; rootView must be a
      // ConstraintLayout for the cast.
      return new FragmentGradualBinding((ConstraintLayout) rootView, ablTop, absorbContainer,
          cdlContent, flBottomBar, thirdContainer, progressBar, toolbar, topContainer,
          vpContent, giftPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
