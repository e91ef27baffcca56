/*
 * Binds a ConstraintLayout holding a GiftProgressView and two TextViews, get and time. bind
 * resolves them by id in that order and throws, naming the first one that is missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.lantaren.widget.GiftProgressView;
import com.soldaren.melnorix.R;

public final class TrtcvoiceroomGiftTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView get;

  @NonNull
  public final GiftProgressView giftTask;

  @NonNull
  public final TextView time;

  /**
   * get and time are both TextView, so their argument order is not type-checked.
   */
  public TrtcvoiceroomGiftTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView get, @NonNull GiftProgressView giftTask,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.get = get;
    this.giftTask = giftTask;
    this.time = time;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcvoiceroomGiftTaskBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the throw below can name it. For example, if get and
    // gift_task are found but time is absent, the message names R.id.time's entry.
    int id;
    missingId: {
      id = R.id.get;
      TextView get = ViewBindings.findChildViewById(rootView, id);
      if (get == null) {
        break missingId;
      }

      id = R.id.gift_task;
      GiftProgressView giftTask = ViewBindings.findChildViewById(rootView, id);
      if (giftTask == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new TrtcvoiceroomGiftTaskBinding((ConstraintLayout) rootView, get, giftTask,
          time);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
