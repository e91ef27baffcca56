/*
 * Binds the invite-on-mic dialog layout, fragment_invite_on_mic_dialog, which needs no child
 * views. inflate creates it and passes the root to bind. bind checks the root for null and wraps
 * it as a LinearLayout.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class FragmentInviteOnMicDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentInviteOnMicDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteOnMicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteOnMicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite_on_mic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups happen here, so the only failures are a null rootView or a root that is not a
   * LinearLayout.
   */
  @NonNull
  public static FragmentInviteOnMicDialogBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, instead of the missing-id
    // message used elsewhere.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another class throws ClassCastException at this cast.
    return new FragmentInviteOnMicDialogBinding((LinearLayout) rootView);
  }
}
