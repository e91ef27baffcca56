/*
 * Binds the message_adapter_content_quick layout to typed fields: a LinearLayout root with a
 * gradient ring view and a text view. inflate passes the inflated root to bind. bind finds
 * gr_quick and tv_quick by id and reuses the root as llQuick before constructing the instance.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.GradientRingView;

public final class MessageAdapterContentQuickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientRingView grQuick;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout llQuick;

  @NonNull
  public final TextView tvQuick;

  private MessageAdapterContentQuickBinding(@NonNull LinearLayout rootView,
      @NonNull GradientRingView grQuick, @NonNull LinearLayout llQuick,
      @NonNull TextView tvQuick) {
    this.rootView = rootView;
    this.grQuick = grQuick;
    this.llQuick = llQuick;
    this.tvQuick = tvQuick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentQuickBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentQuickBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only sets layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.message_adapter_content_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentQuickBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.gr_quick;
      GradientRingView grQuick = ViewBindings.findChildViewById(rootView, id);
      if (grQuick == null) {
        break missingId;
      }

      // The root doubles as llQuick, so no id is looked up here and only a root that is not a
      // LinearLayout fails, with ClassCastException.
      LinearLayout llQuick = (LinearLayout) rootView;

      id = R.id.tv_quick;
      TextView tvQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvQuick == null) {
        break missingId;
      }

      return new MessageAdapterContentQuickBinding((LinearLayout) rootView, grQuick, llQuick,
          tvQuick);
    }
    // Holds the id of the failed lookup, gr_quick or tv_quick, which are checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
