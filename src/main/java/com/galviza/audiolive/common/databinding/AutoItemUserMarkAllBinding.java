/*
 * Wraps an already inflated SingleFlowLayout and exposes eleven required children: two
 * CustomTagViews, a gender image, icon images numbered 0, 1 and 3 to 6, a user name text and a
 * nested age tag binding. Only bind exists, so the caller supplies the root. bind looks the
 * children up in field order and wraps the um_tagbutton view in UserProfileItemAgeCommonBinding.
 * It constructs the binding only after all lookups succeed; otherwise it throws naming the first
 * absent id.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.ui_component.widget.SingleFlowLayout;
import com.soldaren.melnorix.R;

public final class AutoItemUserMarkAllBinding implements ViewBinding {
  @NonNull
  public final SingleFlowLayout rootView;

  @NonNull
  public final CustomTagView ctv1;

  @NonNull
  public final CustomTagView ctv2;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivIcon0;

  /**
   * Typed as ImageView rather than AppCompatImageView, so only ImageView methods are reachable
   * through this field.
   */
  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final AppCompatImageView ivIcon3;

  @NonNull
  public final AppCompatImageView ivIcon4;

  @NonNull
  public final AppCompatImageView ivIcon5;

  @NonNull
  public final AppCompatImageView ivIcon6;

  @NonNull
  public final TextView tvUserName;

  /**
   * A nested binding, not a View; it is built by UserProfileItemAgeCommonBinding.bind from the
   * um_tagbutton view, and that view's children are reached through it.
   */
  @NonNull
  public final UserProfileItemAgeCommonBinding umTagbutton;

  /**
   * Assigns the twelve arguments to fields without checks; bind is what ensures each exists.
   */
  public AutoItemUserMarkAllBinding(@NonNull SingleFlowLayout rootView,
      @NonNull CustomTagView ctv1, @NonNull CustomTagView ctv2, @NonNull AppCompatImageView ivGender,
      @NonNull AppCompatImageView ivIcon0, @NonNull ImageView ivIcon1,
      @NonNull AppCompatImageView ivIcon3, @NonNull AppCompatImageView ivIcon4,
      @NonNull AppCompatImageView ivIcon5, @NonNull AppCompatImageView ivIcon6,
      @NonNull TextView tvUserName, @NonNull UserProfileItemAgeCommonBinding umTagbutton) {
    this.rootView = rootView;
    this.ctv1 = ctv1;
    this.ctv2 = ctv2;
    this.ivGender = ivGender;
    this.ivIcon0 = ivIcon0;
    this.ivIcon1 = ivIcon1;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.tvUserName = tvUserName;
    this.umTagbutton = umTagbutton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoItemUserMarkAllBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the shared throw after the label can report it.
    int id;
    missingId: {
      id = R.id.ctv1;
      CustomTagView ctv1 = ViewBindings.findChildViewById(rootView, id);
      if (ctv1 == null) {
        break missingId;
      }

      id = R.id.ctv2;
      CustomTagView ctv2 = ViewBindings.findChildViewById(rootView, id);
      if (ctv2 == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_icon0;
      AppCompatImageView ivIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon0 == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      AppCompatImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon4;
      AppCompatImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_icon5;
      AppCompatImageView ivIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon5 == null) {
        break missingId;
      }

      id = R.id.iv_icon6;
      AppCompatImageView ivIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon6 == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.um_tagbutton;
      // Found as a plain View because the field keeps its binding type, not the view type.
      View umTagbutton = ViewBindings.findChildViewById(rootView, id);
      if (umTagbutton == null) {
        break missingId;
      }
      // The nested bind runs only after the view is found; the outer binding is built with its
      // result, not the raw view.
      UserProfileItemAgeCommonBinding binding_umTagbutton = UserProfileItemAgeCommonBinding.bind(umTagbutton);

      // The root cast happens only here, after all lookups, so a root of the wrong type fails with
      // ClassCastException instead of a missing-view message.
      return new AutoItemUserMarkAllBinding((SingleFlowLayout) rootView, ctv1, ctv2, ivGender,
          ivIcon0, ivIcon1, ivIcon3, ivIcon4, ivIcon5, ivIcon6, tvUserName, binding_umTagbutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
