/*
 * Holds the views of a search layout whose root is a MotionLayout: an EditText, three TextViews,
 * two ImageViews and one plain View. bind looks up the seven children by id in a fixed order and
 * abandons the lookup at the first null. Otherwise it builds the binding, whose getRoot returns
 * the MotionLayout typed as such rather than as View.
 */
package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutGuildSearchHostBinding implements ViewBinding {
  /**
   * Stored as MotionLayout because bind casts its argument to that type; a root of any other class
   * fails at that cast.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText et;

  /**
   * Matched only by id and the type View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView order;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView type;

  /**
   * No null checks are made. close and searchIv share a type, so swapping them still
   * compiles but wires the wrong icons.
   */
  public LayoutGuildSearchHostBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView close, @NonNull TextView date, @NonNull EditText et,
      @NonNull View view, @NonNull TextView order, @NonNull ImageView searchIv,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.close = close;
    this.date = date;
    this.et = et;
    this.view = view;
    this.order = order;
    this.searchIv = searchIv;
    this.type = type;
  }

  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuildSearchHostBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks from this block to the exception, with id left at the id that
    // failed.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.et;
      // If the view with this id is not an EditText, the assignment throws ClassCastException
      // instead of reaching the missing-view path.
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Argument order mirrors the constructor: close comes before date, and searchIv comes after
      // order.
      return new LayoutGuildSearchHostBinding((MotionLayout) rootView, close, date,
          et, view, order, searchIv, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing child; with both et and type absent it reports et.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
