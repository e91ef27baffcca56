/*
 * Binds the fragment_room_theme_preview layout: a ConstraintLayout root holding an
 * AppCompatImageView and an SvgaView. inflate builds the tree and delegates to bind. bind finds
 * both views in order and throws, naming the first missing one.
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

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class FragmentRoomThemePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is named imageView, but the layout id it comes from is iv_pic. Searching the layout
   * XML for imageView will not find it.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SvgaView svgaView;

  /**
   * Public, so the binding can also be assembled from existing views without bind's checks.
   */
  public FragmentRoomThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull SvgaView svgaView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly after
    // inflating.
    View root = inflater.inflate(R.layout.fragment_room_theme_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomThemePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_pic is looked up before svga_view. With both missing, the message names iv_pic.
      id = R.id.iv_pic;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after both children are found.
      return new FragmentRoomThemePreviewBinding((ConstraintLayout) rootView, imageView, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
