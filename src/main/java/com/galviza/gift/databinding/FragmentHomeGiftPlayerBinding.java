/*
 * Binds fragment_home_gift_player; either inflate overload leads into bind. bind looks up list,
 * end_anima and top_list in that order, then builds the binding or throws a NullPointerException
 * naming the first absent id.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Home variant of the gift player binding. It keeps endAnima, topList and list, but
 * none of the SVGA, video or surprise-box views.
 */
public final class FragmentHomeGiftPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout endAnima;

  @NonNull
  public final RecyclerView topList;

  /**
   * The constructor takes endAnima, topList, list, the reverse of bind's lookup order; the two
   * RecyclerView parameters could be swapped without a compile error.
   */
  public FragmentHomeGiftPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout endAnima, @NonNull RecyclerView topList,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.endAnima = endAnima;
    this.topList = topList;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGiftPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGiftPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated ConstraintLayout root, not parent, since attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_home_gift_player, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGiftPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id left on the view that was missing.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.end_anima;
      ConstraintLayout endAnima = ViewBindings.findChildViewById(rootView, id);
      if (endAnima == null) {
        break missingId;
      }

      id = R.id.top_list;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      return new FragmentHomeGiftPlayerBinding((ConstraintLayout) rootView, endAnima, topList,
          list);
    }
    // For example, list found but end_anima missing leaves id on end_anima, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
