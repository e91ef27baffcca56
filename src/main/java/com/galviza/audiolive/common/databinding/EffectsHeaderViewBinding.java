package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.RadiusImageView;

/**
 * Binding with two RadiusImageViews and an SvgaView under a FrameLayout root; inflate requires all
 * three.
 */
public final class EffectsHeaderViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RadiusImageView headerImage;

  @NonNull
  public final RadiusImageView overHeaderImage;

  @NonNull
  public final SvgaView effectsView;

  public EffectsHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusImageView headerImage, @NonNull RadiusImageView overHeaderImage,
      @NonNull SvgaView effectsView) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.overHeaderImage = overHeaderImage;
    this.effectsView = effectsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached to any container.
    View root = inflater.inflate(R.layout.effects_header_view, null, false);
    int id;
    // id tracks the current lookup. On a missing view the break leaves it pointing at that view
    // for the error message.
    missingId: {
      id = R.id.iv_header;
      RadiusImageView headerImage = ViewBindings.findChildViewById(root, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_over_header;
      RadiusImageView overHeaderImage = ViewBindings.findChildViewById(root, id);
      if (overHeaderImage == null) {
        break missingId;
      }

      id = R.id.svga_border;
      SvgaView effectsView = ViewBindings.findChildViewById(root, id);
      if (effectsView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout or this cast throws. Field names differ from the
      // layout IDs: iv_header becomes headerImage and svga_border becomes effectsView.
      return new EffectsHeaderViewBinding((FrameLayout) root, headerImage, overHeaderImage,
          effectsView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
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
      RadiusImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_over_header;
      RadiusImageView overHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (overHeaderImage == null) {
        break missingId;
      }

      id = R.id.svga_border;
      SvgaView effectsView = ViewBindings.findChildViewById(rootView, id);
      if (effectsView == null) {
        break missingId;
      }

      return new EffectsHeaderViewBinding((FrameLayout) rootView, headerImage, overHeaderImage,
          effectsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
