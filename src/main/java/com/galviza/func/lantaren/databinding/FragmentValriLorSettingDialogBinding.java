/*
 * Binds a dialog layout with a CustomTabLayout, a close icon, a divider view and a ViewPager2
 * under a ConstraintLayout root. inflate creates the views and hands the root to bind. bind checks
 * the four ids in order and passes the views, with the cast root, to the constructor, or throws
 * with the first absent id.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.soldaren.melnorix.R;

public final class FragmentValriLorSettingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout ctl;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * divider is a plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 vp2;

  public FragmentValriLorSettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTabLayout ctl, @NonNull AppCompatImageView ivClose,
      @NonNull View divider, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.ivClose = ivClose;
    this.divider = divider;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValriLorSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValriLorSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation so that the root, not the parent, is returned. The add
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_valri_lor_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValriLorSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctl;
      CustomTabLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // ctl and vp2 are typed CustomTabLayout and ViewPager2, so a wrong class under those ids
      // fails as ClassCastException on assignment, not as the missing-view error.
      return new FragmentValriLorSettingDialogBinding((ConstraintLayout) rootView, ctl,
          ivClose, divider, vp2);
    }
    // For example, a layout lacking both iv_close and vp2 reports iv_close, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
