package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.ui_component.widget.SingleFlowLayout;

/**
 * getRoot returns the SingleFlowLayout; the eleven other fields are fixed when the binding is
 * built.
 */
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
   * ivIcon1 is typed as a plain ImageView, unlike the AppCompatImageView icons around it, so
   * callers get only ImageView methods.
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
   * umTagbutton is a nested binding for an included layout; its views are reached through its own
   * fields.
   */
  @NonNull
  public final UserProfileItemAgeCommonBinding umTagbutton;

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
}
