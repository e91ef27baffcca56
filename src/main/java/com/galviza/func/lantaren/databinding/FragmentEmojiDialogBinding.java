/*
 * Binds the emoji dialog layout, fragment_emoji_dialog: a FrameLayout root with one required
 * CircleImageView. inflate creates the layout and hands the root to bind. bind looks up that view
 * and stores it in avatarImage. Without that view, bind throws a NullPointerException naming the
 * id.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class FragmentEmojiDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  public FragmentEmojiDialogBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params to the root. Attaching needs attachToParent true and a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_emoji_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field avatarImage is filled from id iv_bg. A layout that renames or removes iv_bg
      // makes bind throw even if another CircleImageView is present.
      id = R.id.iv_bg;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Cast to FrameLayout after the lookup. A root of another type throws ClassCastException
      // here.
      return new FragmentEmojiDialogBinding((FrameLayout) rootView, avatarImage);
    }
    // The only possible missing id is iv_bg, so its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
