/*
 * Binds a MotionLayout-rooted search layout with a date range to eight children: three TextViews,
 * two ImageViews, two plain Views and one EditText. bind checks the children in a fixed order and
 * leaves at the first absent id. Otherwise it passes all references to the constructor, after
 * which the fields never change.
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

public final class LayoutGuildSearchRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot as MotionLayout; because of the cast in bind, only a MotionLayout root can
   * reach this field.
   */
  @NonNull
  public final MotionLayout rootView;

  /**
   * beginDate is looked up first and endDate third, with close between them, and the constructor
   * takes them in that same order.
   */
  @NonNull
  public final TextView beginDate;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final EditText et;

  @NonNull
  public final View view;

  @NonNull
  public final TextView order;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final View divider;

  /**
   * Parameters are positional. view and divider are both View, and close and searchIv are
   * both ImageView, so a swapped pair compiles and silently mixes them up.
   */
  public LayoutGuildSearchRoomBinding(@NonNull MotionLayout rootView,
      @NonNull TextView beginDate, @NonNull ImageView close, @NonNull TextView endDate,
      @NonNull EditText et, @NonNull View view, @NonNull TextView order,
      @NonNull ImageView searchIv, @NonNull View divider) {
    this.rootView = rootView;
    this.beginDate = beginDate;
    this.close = close;
    this.endDate = endDate;
    this.et = et;
    this.view = view;
    this.order = order;
    this.searchIv = searchIv;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuildSearchRoomBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a null result breaks out of this block and skips the
    // return, so id still names the missing child.
    missingId: {
      id = R.id.begin_date;
      TextView beginDate = ViewBindings.findChildViewById(rootView, id);
      if (beginDate == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as View, so this lookup and the one for divider succeed for any view class
      // carrying the id.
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
      // Both this lookup and the one for close assign to ImageView locals; a view of another class
      // under either id throws ClassCastException at assignment.
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, and the order of arguments must follow the
      // constructor exactly.
      return new LayoutGuildSearchRoomBinding((MotionLayout) rootView, beginDate, close,
          endDate, et, view, order, searchIv, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first gap in lookup order, so a layout lacking both view and divider produces a
    // message naming view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
