package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

/**
 * The seventh (big) sign-in day. The layout holds every view of the regular day item, so callers
 * bind its root with FragmentSignInDialogItemBinding; this binding only inflates it.
 */
public final class FragmentSignInDialogItemBigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentSignInDialogItemBigBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInDialogItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInDialogItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in_dialog_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInDialogItemBigBinding bind(@NonNull View rootView) {
    return new FragmentSignInDialogItemBigBinding(rootView);
  }
}
