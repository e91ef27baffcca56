/*
 * Binds the widget_title_bar layout, a ConstraintLayout with a back icon, a title text view and a
 * right-hand text view. inflate inflates without a parent and checks the children through nested
 * ifs. It returns a binding only when every lookup succeeds and otherwise throws a
 * NullPointerException naming the id that failed.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class WidgetTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rightText;

  /**
   * Unlike the document's other bindings, this constructor takes the root last in its parameter
   * list.
   */
  public WidgetTitleBarBinding(@NonNull ImageView backIcon, @NonNull TextView titleText,
      @NonNull TextView rightText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.widget_title_bar, null, false);
    // id is updated before each lookup, so when any nested check fails the code falls out of the
    // ifs to the throw with the failing id. For example, the message names the tv_right id if only
    // that view is absent.
    int id = R.id.back;
    ImageView backIcon = ViewBindings.findChildViewById(root, R.id.back);
    if (backIcon != null) {
      id = com.appsflyer.R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(root, com.appsflyer.R.id.right_icon);
      if (rightIcon != null) {
        id = com.appsflyer.R.id.title;
        TextView titleText = ViewBindings.findChildViewById(root, com.appsflyer.R.id.title);
        if (titleText != null) {
          id = R.id.tv_right;
          TextView rightText = ViewBindings.findChildViewById(root, R.id.tv_right);
          if (rightText != null) {
            return new WidgetTitleBarBinding(backIcon, titleText, rightText, (ConstraintLayout) root);
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
