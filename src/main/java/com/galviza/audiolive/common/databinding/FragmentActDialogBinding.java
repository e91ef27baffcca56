package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * Binding with a FrameLayout root, a divider, a close image and an SvgaView, each assigned once in
 * the constructor.
 */
public final class FragmentActDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View eventDivider;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final SvgaView effectsView;

  /**
   * eventDivider takes any View, so an image passed there by mistake still compiles.
   */
  public FragmentActDialogBinding(@NonNull FrameLayout rootView, @NonNull View eventDivider,
      @NonNull AppCompatImageView closeImage, @NonNull SvgaView effectsView) {
    this.rootView = rootView;
    this.eventDivider = eventDivider;
    this.closeImage = closeImage;
    this.effectsView = effectsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_act_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      View eventDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDivider == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SvgaView effectsView = ViewBindings.findChildViewById(rootView, id);
      if (effectsView == null) {
        break missingId;
      }

      return new FragmentActDialogBinding((FrameLayout) rootView, eventDivider, closeImage,
          effectsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
