/*
 * Keeps direct references to the fifteen required child views of the fragment_user_badges layout
 * under a CoordinatorLayout root, so callers do not have to look views up by id again. inflate
 * creates the view tree and passes its root to bind. bind looks up each view by id in a fixed
 * order and throws at the first one it cannot find; otherwise it hands every view to the
 * constructor. All fields are final and set once, so a binding never changes after it is built.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

public final class FragmentUserBadgesBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to CoordinatorLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final AppCompatImageView iv4;

  @NonNull
  public final AppCompatImageView iv5;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewStatusBar;

  /**
   * Stores each view exactly as given and checks none of them; bind is the path that ensures none
   * is null. Eight parameters are AppCompatImageView, so only the argument order ties each image
   * to its field.
   */
  public FragmentUserBadgesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView iv3,
      @NonNull AppCompatImageView iv4, @NonNull AppCompatImageView iv5,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCover,
      @NonNull EffectsHeaderView ivHeader, @NonNull AppCompatImageView ivHelp,
      @NonNull CustomTabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvName,
      @NonNull ViewPager2 viewPager, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivHeader = ivHeader;
    this.ivHelp = ivHelp;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.viewPager = viewPager;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because a non-null parent only lends
    // layout params here and the addView below does the attaching. With true, inflate would return
    // parent instead of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_user_badges, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBadgesBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the variable's type, so a view of another class at this id throws
      // ClassCastException instead of reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      AppCompatImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the layout's outermost
      // element to be a CoordinatorLayout.
      return new FragmentUserBadgesBinding((CoordinatorLayout) rootView, appBarLayout, iv1,
          iv2, iv3, iv4, iv5, ivBack, ivCover, ivHeader,
          ivHelp, tabLayout, toolbar, tvName, viewPager, viewStatusBar);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name,
    // and the lookups after that id are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every field of a returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
