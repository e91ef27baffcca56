/*
 * Binds a ConstraintLayout item holding a BannerViewPager, a plain View and a LinearLayout
 * container. inflate produces the tree, and bind resolves the three ids in order, throwing on the
 * first missing one. Each found view is cast to its field's type, so the banner element must be a
 * BannerViewPager or a subclass.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Views of layout/item_explore_user_event.xml.
 */
public final class ItemExploreUserEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  /**
   * Typed as View, so any widget with the id click_view satisfies bind.
   */
  @NonNull
  public final View clickView;

  /**
   * Typed as LinearLayout, so a layout element of another type at indicator_container makes bind
   * throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout indicatorContainer;

  private ItemExploreUserEventBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager banner, @NonNull View clickView, @NonNull LinearLayout indicatorContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.clickView = clickView;
    this.indicatorContainer = indicatorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreUserEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreUserEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_explore_user_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreUserEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order banner, click_view, indicator_container. For example, with only the
    // indicator absent, the first two succeed and the exception names indicator_container.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      return new ItemExploreUserEventBinding((ConstraintLayout) rootView, banner, clickView, indicatorContainer);
    }
    // Reached only after the labelled block is left by a break, so id always names a lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
