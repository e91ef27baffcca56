/*
 * Binds the fragment_share_room_to_friend layout. The binding holds only the LinearLayout root, so
 * bind looks up no children and cannot report a missing id.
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

public final class FragmentShareRoomToFriendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Public and takes only the root, so any LinearLayout can be wrapped.
   */
  public FragmentShareRoomToFriendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareRoomToFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareRoomToFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_share_room_to_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareRoomToFriendBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root throws NullPointerException with the message rootView
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-null root that is not a LinearLayout fails here with ClassCastException.
    return new FragmentShareRoomToFriendBinding((LinearLayout) rootView);
  }
}
