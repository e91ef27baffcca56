/*
 * Only the three-argument inflate exists. It inflates fragment_gift detached and attaches on
 * request; bind then resolves indicator, followed by recycler_view, before building the binding.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.circleindicator.MyCircleIndicator;
import com.galviza.ui_component.widget.HorizontalRecyclerView;
import com.soldaren.melnorix.R;

/**
 * Root LinearLayoutCompat with a MyCircleIndicator and a HorizontalRecyclerView (fragment_gift).
 */
public final class FragmentGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MyCircleIndicator indicator;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  public FragmentGiftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyCircleIndicator indicator, @NonNull HorizontalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent, if present, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id naming the missing view; only a complete pass
    // returns.
    missingId: {
      id = R.id.indicator;
      MyCircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under recycler_view must be a HorizontalRecyclerView or a subclass, or the
      // generic cast throws ClassCastException.
      HorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayoutCompat.
      return new FragmentGiftBinding((LinearLayoutCompat) rootView, indicator, recyclerView);
    }
    // For example, with indicator present and recycler_view missing, id is R.id.recycler_view, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
