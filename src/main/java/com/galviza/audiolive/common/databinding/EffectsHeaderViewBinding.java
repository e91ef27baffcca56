/*
 * Binds the effects_header_view layout: two CircleImageView instances from the de.hdodenhof
 * library and an SvgaView border inside a FrameLayout root. The root is exposed both as rootView
 * and as rootLayout. inflate builds the tree and calls bind. bind requires iv_header,
 * iv_over_header and border_view in that order and throws a NullPointerException naming the first
 * one missing.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.galviza.audiolive.common.widget.SvgaView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * View binding of layout effects_header_view.
 */
public final class EffectsHeaderViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  /**
   * Same type as ivHeader, so the two are told apart only by parameter position and by id.
   */
  @NonNull
  public final CircleImageView ivOverHeader;

  @NonNull
  public final SvgaView borderView;

  /**
   * bind fills this with the same root object as rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public EffectsHeaderViewBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView ivHeader, @NonNull CircleImageView ivOverHeader, @NonNull SvgaView borderView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivOverHeader = ivOverHeader;
    this.borderView = borderView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.effects_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectsHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_over_header;
      CircleImageView ivOverHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivOverHeader == null) {
        break missingId;
      }

      id = R.id.border_view;
      SvgaView borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      // The root is cast twice, once for each field, so both get the same FrameLayout; a root of
      // another type throws ClassCastException at the first cast.
      return new EffectsHeaderViewBinding((FrameLayout) rootView, ivHeader, ivOverHeader, borderView, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

