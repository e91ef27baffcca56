/*
 * Binds the effects_chat_header_view layout: one SvgaView, effects_view, inside a FrameLayout
 * root. inflate creates the tree and calls bind. bind throws a NullPointerException naming
 * effects_view if that child is absent, and otherwise wraps the root and the child.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class EffectsChatHeaderViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SvgaView effectsView;

  public EffectsChatHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull SvgaView effectsView) {
    this.rootView = rootView;
    this.effectsView = effectsView;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectsChatHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectsChatHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.effects_chat_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectsChatHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.effects_view;
      SvgaView effectsView = ViewBindings.findChildViewById(rootView, id);
      if (effectsView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new EffectsChatHeaderViewBinding((FrameLayout) rootView, effectsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
