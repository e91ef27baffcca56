/*
 * View binding for activity_gift_player that keeps only its ConstraintLayout root. Both inflate
 * overloads lead into bind, which rejects null and casts the view.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class ActivityGiftPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityGiftPlayerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent only supplies layout params, and the inflated root,
    // not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_gift_player, parent, false);
    // A true attachToParent needs a non-null parent, which then receives the root as a child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftPlayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityGiftPlayerBinding((ConstraintLayout) rootView);
  }
}
