/*
 * Connects the fragment_aristocracy_parent layout to typed fields. inflate builds the tree and
 * hands its root to bind, which finds seven views by id and passes them with the FrameLayout root
 * to the constructor. The one-argument inflate passes a null parent and false, so the result is
 * detached and gets no layout params from a parent. Lookups run in a fixed order, and the first
 * absent id ends bind with a NullPointerException naming it.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.widget.RatioLayout;
import com.soldaren.melnorix.R;

public final class FragmentAristocracyParentBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's outermost element must be one or bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RatioLayout radioLayout;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final ViewPager2 topViewpager;

  /**
   * viewpager and topViewpager are both ViewPager2 and sit next to each other in the argument
   * list. Only their order at the call site decides which field each pager lands in.
   */
  public FragmentAristocracyParentBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout content,
      @NonNull ProgressBar progress, @NonNull RatioLayout radioLayout,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewpager,
      @NonNull ViewPager2 topViewpager) {
    // Parameters are assigned by name in declaration order; field order and argument order are the
    // same here.
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.progress = progress;
    this.radioLayout = radioLayout;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
    this.topViewpager = topViewpager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAristocracyParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAristocracyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. Attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_aristocracy_parent, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it. The
    // one-argument overload passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAristocracyParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio_layout;
      RatioLayout radioLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // viewpager and topViewpager share a type, so only the ids viewpager and top_viewpager keep
      // them apart. The constructor receives them in that order.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.top_viewpager;
      ViewPager2 topViewpager = ViewBindings.findChildViewById(rootView, id);
      if (topViewpager == null) {
        break missingId;
      }

      // Arguments follow field order. The FrameLayout cast runs after all lookups, so a missing id
      // is reported before a wrong root type.
      return new FragmentAristocracyParentBinding((FrameLayout) rootView, appBar,
          content, progress, radioLayout, tabLayout, viewpager, topViewpager);
    }
    // Example: if app_bar through radio_layout are found but tab_layout is not, id still holds
    // R.id.tab_layout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
