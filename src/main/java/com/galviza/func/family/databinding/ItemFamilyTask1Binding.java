/*
 * Wraps an inflated task row whose ConstraintLayout root holds an icon, two TextViews and a
 * GradientTextView; bind is the only static factory. bind walks five ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.GradientTextView;

public final class ItemFamilyTask1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the ids: iconView comes from iv_pic, expText from tv_exp, nameText
   * from tv_name and rightText from tv_right.
   */
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView expText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final GradientTextView rightText;

  public ItemFamilyTask1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TextView expText, @NonNull TextView nameText,
      @NonNull GradientTextView rightText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.expText = expText;
    this.nameText = nameText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyTask1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // ll_container is checked between iv_pic and tv_exp. If it is absent, bind throws naming it
      // and skips the later three lookups.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      GradientTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The constructor takes expText before nameText, both TextView, so the order of these
      // arguments is what keeps each view on the right field.
      return new ItemFamilyTask1Binding((ConstraintLayout) rootView, iconView, expText, nameText,
          rightText);
    }
    // The thrown message is the fixed prefix plus the resource name, for example ending in
    // id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
