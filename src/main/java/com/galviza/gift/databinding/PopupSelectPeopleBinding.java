/*
 * Binds an inflated ConstraintLayout to its single RecyclerView descendant through bind, which
 * looks up recycler_view and throws if it is absent.
 */
package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * The ConstraintLayout root (getRoot hands back that same instance) and its people list.
 */
public final class PopupSelectPeopleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public PopupSelectPeopleBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * The lookup skips rootView itself, so a root that carries the recycler_view id does not satisfy
   * it. The ConstraintLayout cast happens only after the child is found.
   */
  @NonNull
  public static PopupSelectPeopleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PopupSelectPeopleBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Reached only through the break. id still holds R.id.recycler_view, the sole lookup, so the
    // message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
