/*
 * Inflates the user center title item and binds an SvgaView and a MarqueeTextView under a
 * ConstraintLayout root. The one-argument inflate forwards with no parent. The three-argument
 * inflate creates the root detached, optionally attaches it and calls bind. bind needs svga_title
 * and tv_title and throws a NullPointerException naming the first one absent.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

/**
 * Keeps the ConstraintLayout root and svgaTitle as fields; getRoot returns the root.
 */
public final class LayoutItemUserCenterTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvgaView svgaTitle;

  /**
   * tvTitle is also a field, set by the constructor alongside the root and svgaTitle.
   */
  @NonNull
  public final MarqueeTextView tvTitle;

  public LayoutItemUserCenterTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvgaView svgaTitle, @NonNull MarqueeTextView tvTitle) {
    this.tvTitle = tvTitle;
    this.rootView = rootView;
    this.svgaTitle = svgaTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemUserCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied until something adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemUserCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_user_center_title, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemUserCenterTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svga_title;
      SvgaView svgaTitle = ViewBindings.findChildViewById(rootView, id);
      if (svgaTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new LayoutItemUserCenterTitleBinding((ConstraintLayout) rootView, svgaTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
