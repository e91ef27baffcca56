/*
 * Inflates the homepage me v2 bottom layout and binds its FrameLayout root to fifteen children,
 * two of which are wrapped as LayoutItemSettingBottomBinding objects instead of being stored as
 * views. Only the three-argument inflate exists; it hands the inflated root to bind, which
 * resolves the IDs in a fixed order. A missing ID stops bind with an exception naming it, so bind
 * never returns a binding with a view left out.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.ui_component.widget.FlowLayout;
import com.soldaren.melnorix.R;
import com.zhpan.bannerview.indicator.DrawableIndicator;

public final class FragmentHomepageMeV2BottomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSelf;

  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final FlowLayout flContent;

  /**
   * invAll and invSelf are both DrawableIndicator, found under inv_all and inv_self. Nothing here
   * links either of them to vp2All or vp2Self.
   */
  @NonNull
  public final DrawableIndicator invAll;

  @NonNull
  public final DrawableIndicator invSelf;

  @NonNull
  public final AppCompatImageView ivPic;

  /**
   * laAb and laFf hold LayoutItemSettingBottomBinding objects built in bind from the views under
   * la_ab and la_ff, not the views themselves.
   */
  @NonNull
  public final LayoutItemSettingBottomBinding laAb;

  @NonNull
  public final LayoutItemSettingBottomBinding laFf;

  @NonNull
  public final ConstraintLayout laSetting;

  @NonNull
  public final View settingRed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final GradientTextView tvRight;

  @NonNull
  public final TextView tvTaskEmpty;

  @NonNull
  public final ViewPager2 vp2All;

  @NonNull
  public final ViewPager2 vp2Self;

  /**
   * Several parameters repeat a type, namely two ConstraintLayout, two DrawableIndicator, two
   * LayoutItemSettingBottomBinding, two TextView and two ViewPager2, so the call in bind must keep
   * this order.
   */
  public FragmentHomepageMeV2BottomBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSelf, @NonNull ConstraintLayout clTask,
      @NonNull FlowLayout flContent, @NonNull DrawableIndicator invAll,
      @NonNull DrawableIndicator invSelf, @NonNull AppCompatImageView ivPic,
      @NonNull LayoutItemSettingBottomBinding laAb,
      @NonNull LayoutItemSettingBottomBinding laFf,
      @NonNull ConstraintLayout laSetting, @NonNull View settingRed,
      @NonNull TextView tvName, @NonNull GradientTextView tvRight,
      @NonNull TextView tvTaskEmpty, @NonNull ViewPager2 vp2All,
      @NonNull ViewPager2 vp2Self) {
    this.rootView = rootView;
    this.clSelf = clSelf;
    this.clTask = clTask;
    this.flContent = flContent;
    this.invAll = invAll;
    this.invSelf = invSelf;
    this.ivPic = ivPic;
    this.laAb = laAb;
    this.laFf = laFf;
    this.laSetting = laSetting;
    this.settingRed = settingRed;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvTaskEmpty = tvTaskEmpty;
    this.vp2All = vp2All;
    this.vp2Self = vp2Self;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomepageMeV2BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's FrameLayout root. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_homepage_me_v2_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageMeV2BottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from cl_self through vp2_self as listed. A break leaves id at the failed one, so
    // a layout lacking both tv_name and vp2_all reports tv_name.
    missingId: {
      id = R.id.cl_self;
      ConstraintLayout clSelf = ViewBindings.findChildViewById(rootView, id);
      if (clSelf == null) {
        break missingId;
      }

      id = R.id.cl_task;
      ConstraintLayout clTask = ViewBindings.findChildViewById(rootView, id);
      if (clTask == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FlowLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.inv_all;
      DrawableIndicator invAll = ViewBindings.findChildViewById(rootView, id);
      if (invAll == null) {
        break missingId;
      }

      id = R.id.inv_self;
      DrawableIndicator invSelf = ViewBindings.findChildViewById(rootView, id);
      if (invSelf == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.la_ab;
      // Typed as View because only the nested binding is kept; the found view is handed straight
      // to LayoutItemSettingBottomBinding.bind.
      View laAb = ViewBindings.findChildViewById(rootView, id);
      if (laAb == null) {
        break missingId;
      }
      // Built as soon as la_ab is found, before la_ff and the later IDs are checked, so it is
      // discarded if a later lookup breaks out.
      LayoutItemSettingBottomBinding binding_laAb = LayoutItemSettingBottomBinding.bind(laAb);

      id = R.id.la_ff;
      View laFf = ViewBindings.findChildViewById(rootView, id);
      if (laFf == null) {
        break missingId;
      }
      LayoutItemSettingBottomBinding binding_laFf = LayoutItemSettingBottomBinding.bind(laFf);

      id = R.id.la_setting;
      ConstraintLayout laSetting = ViewBindings.findChildViewById(rootView, id);
      if (laSetting == null) {
        break missingId;
      }

      // settingRed is a plain View, so any widget type under setting_red binds without a cast
      // failure.
      id = R.id.setting_red;
      View settingRed = ViewBindings.findChildViewById(rootView, id);
      if (settingRed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      // tvRight must be a GradientTextView or a subclass under tv_right; otherwise the implicit
      // cast throws ClassCastException.
      GradientTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_task_empty;
      TextView tvTaskEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEmpty == null) {
        break missingId;
      }

      id = R.id.vp2_all;
      ViewPager2 vp2All = ViewBindings.findChildViewById(rootView, id);
      if (vp2All == null) {
        break missingId;
      }

      id = R.id.vp2_self;
      ViewPager2 vp2Self = ViewBindings.findChildViewById(rootView, id);
      if (vp2Self == null) {
        break missingId;
      }

      // Passes the two nested bindings, not the raw views, in the laAb and laFf slots. The root
      // must be a FrameLayout for the cast.
      return new FragmentHomepageMeV2BottomBinding((FrameLayout) rootView, clSelf,
          clTask, flContent, invAll, invSelf, ivPic,
          binding_laAb, binding_laFf, laSetting, settingRed,
          tvName, tvRight, tvTaskEmpty, vp2All, vp2Self);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
