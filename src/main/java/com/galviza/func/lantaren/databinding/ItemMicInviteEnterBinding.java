/*
 * Wraps a layout whose FrameLayout root has no child views bound, so the binding carries only the
 * root. Only the three-argument inflate exists here; callers without a parent pass null and false.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

/** Binding of item_mic_invite_enter: the room screen's invite-to-mic entry, a bare container. */
public final class ItemMicInviteEnterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemMicInviteEnterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicInviteEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mic_invite_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicInviteEnterBinding bind(@NonNull View rootView) {
    // No child lookups happen, so bind cannot fail on a missing id; its only check is the cast,
    // which throws ClassCastException if the view is not a FrameLayout.
    return new ItemMicInviteEnterBinding((FrameLayout) rootView);
  }
}
