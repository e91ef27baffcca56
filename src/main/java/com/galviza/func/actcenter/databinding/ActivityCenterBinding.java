/*
 * Holds direct references to the views of the activity_center layout, so callers do not repeat
 * lookups. A caller gets an instance from one of the inflate overloads, which inflate the layout
 * and hand the resulting tree to bind, or calls bind directly on a tree it already has. bind
 * resolves every required child id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The fields are final and set only by the private
 * constructor, so a binding never changes which views it points at.
 */
package com.galviza.func.actcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of activity_center: title bar (back, my events, create) over the activity centre's tabs and pager.
 */
public final class ActivityCenterBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView mineBtn;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView createBtn, @NonNull ImageView ivBack, @NonNull TextView mineBtn, @NonNull CustomTabLayout tabLayout, @NonNull LinearLayout topbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.ivBack = ivBack;
    this.mineBtn = mineBtn;
    this.tabLayout = tabLayout;
    this.topbar = topbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // afterwards with addView, so parent still supplies layout params during inflation. A true
    // flag with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below, so the first missing view ends the search.
    missingId: {
      id = R.id.create_btn;
      TextView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.mine_btn;
      TextView mineBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineBtn == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }
      // rootView must be a LinearLayout here; otherwise the cast throws ClassCastException even
      // though every child was found.
      return new ActivityCenterBinding((LinearLayout) rootView, createBtn, ivBack, mineBtn, tabLayout, topbar, viewpager);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/create_btn, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
