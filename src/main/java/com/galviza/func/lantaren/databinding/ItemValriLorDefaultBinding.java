/*
 * Binds the item_valri_lor_default layout: a ConstraintLayout root with two required TextViews,
 * tvContent and tvNum. The inflate overloads inflate the layout and pass it to bind, which looks
 * up each view in turn. bind throws on the first one missing and otherwise builds the binding.
 * getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_valri_lor_default.xml.
 */
public final class ItemValriLorDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  private ItemValriLorDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValriLorDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValriLorDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching happens only in addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_valri_lor_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValriLorDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search so that a break leaves it naming the view that was not
      // found.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new ItemValriLorDefaultBinding((ConstraintLayout) rootView, tvContent, tvNum);
    }
    // Example: if tv_content exists but tv_num does not, id holds R.id.tv_num, and the message
    // names it in the form package:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
