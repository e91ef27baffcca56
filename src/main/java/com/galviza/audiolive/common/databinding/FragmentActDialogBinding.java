/*
 * Binds the fragment_act_dialog layout: a divider view, a close image and an SvgaView under a
 * FrameLayout root. Only the three-argument inflate exists, so callers pass a parent or null, plus
 * false. It inflates and calls bind, which requires the three ids in order and throws a
 * NullPointerException naming the first one missing.
 */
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

public final class FragmentActDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Filled from the svga_view id, not from effects_view; EffectsChatHeaderViewBinding fills its
   * field of the same name from effects_view.
   */
  @NonNull
  public final SvgaView effectsView;

  /**
   * dividerView takes any View, so an image passed there by mistake still compiles.
   */
  public FragmentActDialogBinding(@NonNull FrameLayout rootView, @NonNull View dividerView,
      @NonNull AppCompatImageView closeButton, @NonNull SvgaView effectsView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.closeButton = closeButton;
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
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_view;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SvgaView effectsView = ViewBindings.findChildViewById(rootView, id);
      if (effectsView == null) {
        break missingId;
      }

      return new FragmentActDialogBinding((FrameLayout) rootView, dividerView, closeButton,
          effectsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
