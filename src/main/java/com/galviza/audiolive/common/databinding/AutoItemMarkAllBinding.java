/*
 * Wraps an already inflated SingleFlowLayout and exposes its eight required children: two
 * CustomTagViews and six AppCompatImageViews. Only bind is offered, so the caller inflates or
 * includes the layout elsewhere and passes its root. bind casts the root first, then looks the
 * children up one by one in field order and returns the binding only when all eight are present.
 * The first missing one ends the lookups with a NullPointerException naming it.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.ui_component.widget.SingleFlowLayout;

public final class AutoItemMarkAllBinding implements ViewBinding {
  @NonNull
  public final SingleFlowLayout rootView;

  @NonNull
  public final CustomTagView ctvFamily;

  @NonNull
  public final CustomTagView ctvRole;

  @NonNull
  public final AppCompatImageView ivAri;

  @NonNull
  public final AppCompatImageView ivDeeplink;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatImageView ivWealthLevel;

  /**
   * Stores the given views without checks; bind is the path that guarantees each one exists.
   */
  public AutoItemMarkAllBinding(@NonNull SingleFlowLayout rootView,
      @NonNull CustomTagView ctvFamily, @NonNull CustomTagView ctvRole,
      @NonNull AppCompatImageView ivAri, @NonNull AppCompatImageView ivDeeplink,
      @NonNull AppCompatImageView ivLevel, @NonNull AppCompatImageView ivNew,
      @NonNull AppCompatImageView ivVip, @NonNull AppCompatImageView ivWealthLevel) {
    this.rootView = rootView;
    this.ctvFamily = ctvFamily;
    this.ctvRole = ctvRole;
    this.ivAri = ivAri;
    this.ivDeeplink = ivDeeplink;
    this.ivLevel = ivLevel;
    this.ivNew = ivNew;
    this.ivVip = ivVip;
    this.ivWealthLevel = ivWealthLevel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoItemMarkAllBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of another type fails with ClassCastException before
    // any id is checked, unlike the other bind methods here, which cast only when constructing.
    SingleFlowLayout layout = (SingleFlowLayout) rootView;
    // id of the view being looked up, reported if it is missing
    int id;
    // A break from any step skips the remaining lookups and the constructor, so no partial binding
    // is ever returned.
    missingView: {
      id = R.id.ctv_family;
      CustomTagView ctvFamily = ViewBindings.findChildViewById(rootView, id);
      if (ctvFamily == null) {
        break missingView;
      }

      id = R.id.ctv_role;
      CustomTagView ctvRole = ViewBindings.findChildViewById(rootView, id);
      if (ctvRole == null) {
        break missingView;
      }

      id = R.id.iv_ari;
      AppCompatImageView ivAri = ViewBindings.findChildViewById(rootView, id);
      if (ivAri == null) {
        break missingView;
      }

      id = R.id.iv_deeplink;
      AppCompatImageView ivDeeplink = ViewBindings.findChildViewById(rootView, id);
      if (ivDeeplink == null) {
        break missingView;
      }

      id = R.id.iv_level;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingView;
      }

      id = R.id.iv_new;
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingView;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingView;
      }

      // Last required child; if only this one is missing, the message names iv_wealth_level after
      // the other seven lookups succeeded.
      id = R.id.iv_wealth_level;
      AppCompatImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingView;
      }

      return new AutoItemMarkAllBinding(layout, ctvFamily, ctvRole, ivAri, ivDeeplink, ivLevel,
          ivNew, ivVip, ivWealthLevel);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
