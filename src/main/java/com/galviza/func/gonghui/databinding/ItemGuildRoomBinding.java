/*
 * Binds one row layout with a LinearLayout root to four TextViews and a SwipeHorizontalScrollView,
 * following a lookup-then-construct path. bind finds each child by id, aborts on the first absent
 * one, and hands the references to the constructor.
 */
package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.ui_component.horizontalRecyclerView.SwipeHorizontalScrollView;

public final class ItemGuildRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView received;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  /**
   * Parameter order must match the call in bind; the four TextView arguments are interchangeable
   * to the compiler, so a swap compiles silently.
   */
  public ItemGuildRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView hours, @NonNull TextView name, @NonNull TextView received,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView) {
    this.rootView = rootView;
    this.day = day;
    this.hours = hours;
    this.name = name;
    this.received = received;
    this.swipeHorizontalView = swipeHorizontalView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuildRoomBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks from here to the exception, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.received;
      TextView received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      // Reached only when all five children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemGuildRoomBinding((LinearLayout) rootView, day, hours, name, received,
          swipeHorizontalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With name and received both missing, the message names name, since it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
