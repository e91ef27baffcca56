/*
 * Exposes eight child views of a header layout: four TextViews, an ImageView, an EffectsHeaderView
 * and two CustomTagViews. bind, the only static factory, takes a view inflated elsewhere and looks
 * up the eight ids in order. It throws a NullPointerException for the first absent one; otherwise
 * it passes all eight views to the constructor.
 */
package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.ui_component.widget.MotionLayout;
import com.soldaren.melnorix.R;

/**
 * Binds the family main header under a MotionLayout root. level and tag share
 * CustomTagView and four fields are TextView, so only the constructor's argument order keeps them
 * apart.
 */
public final class LayoutFamilyMainHeaderBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final TextView announcement;

  @NonNull
  public final ImageView bgFamilyTop;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final CustomTagView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final CustomTagView tag;

  @NonNull
  public final TextView userNum;

  /**
   * viewId holds the TextView found under R.id.view_id; it is a view, not an id value.
   */
  @NonNull
  public final TextView viewId;

  public LayoutFamilyMainHeaderBinding(@NonNull MotionLayout rootView,
      @NonNull TextView announcement, @NonNull ImageView bgFamilyTop,
      @NonNull EffectsHeaderView ivHeader, @NonNull CustomTagView level,
      @NonNull TextView name, @NonNull CustomTagView tag,
      @NonNull TextView userNum, @NonNull TextView viewId) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.bgFamilyTop = bgFamilyTop;
    this.ivHeader = ivHeader;
    this.level = level;
    this.name = name;
    this.tag = tag;
    this.userNum = userNum;
    this.viewId = viewId;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root typed as View, as ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static LayoutFamilyMainHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id naming the view just sought, and
      // the later lookups are skipped.
      id = R.id.announcement;
      TextView announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.bg_family_top;
      ImageView bgFamilyTop = ViewBindings.findChildViewById(rootView, id);
      if (bgFamilyTop == null) {
        break missingId;
      }

      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.level;
      CustomTagView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // Example: with announcement, bg_family_top, iv_header and level found but name absent, id
      // is R.id.name at the break, and the message ends in id/name.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tag;
      CustomTagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.user_num;
      TextView userNum = ViewBindings.findChildViewById(rootView, id);
      if (userNum == null) {
        break missingId;
      }

      id = R.id.view_id;
      TextView viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      // The cast needs the root to be com.galviza.ui_component.widget.MotionLayout, the class
      // imported here; any other class throws ClassCastException.
      return new LayoutFamilyMainHeaderBinding((MotionLayout) rootView, announcement, bgFamilyTop,
          ivHeader, level, name, tag, userNum, viewId);
    }
    // getResourceName converts the failed int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
