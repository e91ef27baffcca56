/*
 * Inflates the homepage me v3 bottom layout and binds its NestedScrollView root to six children: a
 * NoScrollGridView, a ConstraintLayout, two LinearLayouts, a FrameLayout and a plain View. bind
 * resolves them by ID in a fixed order, building the binding only when all six exist and otherwise
 * throwing an exception that names the first missing ID.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.NoScrollGridView;
import com.soldaren.melnorix.R;

public final class FragmentHomepageMeV3BottomBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final ConstraintLayout laSetting;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llFaq;

  /**
   * rlSign must be a FrameLayout, as looked up under rl_sign; a different container class there
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout rlSign;

  /**
   * Plain View, so any widget under setting_red is accepted.
   */
  @NonNull
  public final View settingRed;

  /**
   * llAbout and llFaq are both LinearLayout. Swapping those arguments compiles but
   * crosses the two fields.
   */
  public FragmentHomepageMeV3BottomBinding(@NonNull NestedScrollView rootView,
      @NonNull NoScrollGridView gridView, @NonNull ConstraintLayout laSetting,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llFaq,
      @NonNull FrameLayout rlSign, @NonNull View settingRed) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.laSetting = laSetting;
    this.llAbout = llAbout;
    this.llFaq = llFaq;
    this.rlSign = rlSign;
    this.settingRed = settingRed;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageMeV3BottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the new view detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageMeV3BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns the NestedScrollView root rather than parent. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_homepage_me_v3_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageMeV3BottomBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. With ll_faq and rl_sign both absent, grid_view
    // through ll_about match first and the message names ll_faq.
    missingId: {
      id = R.id.grid_view;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.la_setting;
      ConstraintLayout laSetting = ViewBindings.findChildViewById(rootView, id);
      if (laSetting == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_faq;
      LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      FrameLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.setting_red;
      View settingRed = ViewBindings.findChildViewById(rootView, id);
      if (settingRed == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a layout whose top element is another type throws
      // ClassCastException here.
      return new FragmentHomepageMeV3BottomBinding((NestedScrollView) rootView, gridView,
          laSetting, llAbout, llFaq, rlSign, settingRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
