/*
 * Binds the fragment_room_type_list layout: a FrameLayout root holding a ProgressButton and a
 * RecyclerView. bind exposes the button under two field names. inflate builds the tree and hands
 * it to bind, which checks btn_next and then recycle_view and throws on the first one missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentRoomTypeListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the layout id btn_next; no id named after the field is looked up.
   */
  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final RecyclerView recyclerView;

  /** The progress button under the name the room type list's loading callback reads. */
  @NonNull
  public final ProgressButton loadingLayout;

  public FragmentRoomTypeListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressButton progressButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressButton = progressButton;
    // loadingLayout gets the same object as progressButton, so both fields refer to one view.
    // Anything set through one is seen through the other.
    this.loadingLayout = progressButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, as it receives the root through
    // addView.
    View root = inflater.inflate(R.layout.fragment_room_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomTypeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view at btn_next must be a ProgressButton or subclass. Another class fails the
      // implicit cast with ClassCastException.
      id = R.id.btn_next;
      ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The id here is recycle_view, while the field is named recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only the two children are passed in; the constructor derives loadingLayout from
      // progressButton.
      return new FragmentRoomTypeListBinding((FrameLayout) rootView, progressButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
