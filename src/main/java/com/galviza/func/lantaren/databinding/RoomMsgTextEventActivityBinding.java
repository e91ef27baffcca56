/*
 * Wraps a FrameLayout root for an event-activity text message. It offers no inflate or bind, so
 * callers must pass the root to the constructor themselves.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RoomMsgTextEventActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public RoomMsgTextEventActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
