/*
 * Gives typed access to the dialog_pay_coinlist layout: a title, a subtitle and a FrameLayout
 * named content, all under a FrameLayout root. inflate builds the tree, and bind checks the three
 * ids in order. bind returns an instance only when all three views exist and otherwise throws,
 * naming the missing one.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class DialogPayCoinlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  /**
   * content is a FrameLayout child found by id and is separate from the root. Its type comes from
   * the generic lookup, so a view of another type under this id fails at the assignment in bind.
   */
  @NonNull
  public final FrameLayout content;

  private DialogPayCoinlistBinding(@NonNull FrameLayout rootView, @NonNull TextView title, @NonNull TextView subTitle, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.title = title;
    this.subTitle = subTitle;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCoinlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCoinlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because it is added to the parent by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_pay_coinlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCoinlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new DialogPayCoinlistBinding((FrameLayout) rootView, title, subTitle, content);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
