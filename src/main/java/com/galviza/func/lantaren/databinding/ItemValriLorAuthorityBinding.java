/*
 * Binds the item_valri_lor_authority layout: a LinearLayout root with one ImageView and two
 * TextViews, each required. The inflate overloads inflate the layout and pass it to bind, which
 * finds each child in turn, throws on the first missing one, and otherwise builds the binding
 * through the private constructor. getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_valri_lor_authority.xml.
 */
public final class ItemValriLorAuthorityBinding implements ViewBinding {
  /**
   * A LinearLayout here, matching the cast bind applies to the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView timesText;

  @NonNull
  public final TextView titleText;

  private ItemValriLorAuthorityBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView timesText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.timesText = timesText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValriLorAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValriLorAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; adding happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_valri_lor_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValriLorAuthorityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search so that a break leaves it naming the view that was
      // missing.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.times_text;
      TextView timesText = ViewBindings.findChildViewById(rootView, id);
      if (timesText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new ItemValriLorAuthorityBinding((LinearLayout) rootView, icon, timesText, titleText);
    }
    // Example: if icon is present but times_text is not, id holds R.id.times_text, and the message
    // names it in the form package:id/times_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
