/*
 * Binds the popup menu layout: a LinearLayout holding six text views and a review frame. The root
 * field and the constructor are private, so instances come only from inflate or bind, and getRoot
 * returns the LinearLayout type itself. The one-argument inflate delegates with no parent and no
 * attaching. The three-argument form inflates detached, attaches on request, and hands off to
 * bind, which finds all seven ids in order or throws naming the first missing one.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class LayoutPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dissolve;

  @NonNull
  public final TextView edit;

  @NonNull
  public final FrameLayout flReview;

  @NonNull
  public final TextView leave;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView review;

  @NonNull
  public final TextView transfer;

  private LayoutPopupMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView dissolve, @NonNull TextView edit, @NonNull FrameLayout flReview, @NonNull TextView leave, @NonNull TextView report, @NonNull TextView review, @NonNull TextView transfer) {
    this.rootView = rootView;
    this.dissolve = dissolve;
    this.edit = edit;
    this.flReview = flReview;
    this.leave = leave;
    this.report = report;
    this.review = review;
    this.transfer = transfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the addView branch is never taken on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_menu, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupMenuBinding bind(@NonNull View rootView) {
    // Tracks the id under search, so the failure path can name whichever lookup returned null.
    int id;
    missingId: {
      id = R.id.dissolve;
      TextView dissolve = ViewBindings.findChildViewById(rootView, id);
      if (dissolve == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.fl_review;
      // fl_review is a FrameLayout, separate from the review TextView found below. Both are
      // required and both are kept.
      FrameLayout flReview = ViewBindings.findChildViewById(rootView, id);
      if (flReview == null) {
        break missingId;
      }

      id = R.id.leave;
      TextView leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.transfer;
      TextView transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      // Only reached once all seven views are found, and the root must be a LinearLayout.
      return new LayoutPopupMenuBinding((LinearLayout) rootView, dissolve, edit, flReview, leave, report, review, transfer);
    }
    // The message names the first id whose lookup returned null. For example, it is R.id.report
    // when dissolve through leave exist but report does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
