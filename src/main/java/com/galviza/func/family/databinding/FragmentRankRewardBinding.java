/*
 * Wraps the fragment_rank_reward layout and exposes only its ConstraintLayout root. Both inflate
 * overloads go through bind, which looks up no child views.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class FragmentRankRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentRankRewardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout's root. It is then added
    // to parent by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankRewardBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException whose message is just "rootView", before the
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentRankRewardBinding((ConstraintLayout) rootView);
  }
}
