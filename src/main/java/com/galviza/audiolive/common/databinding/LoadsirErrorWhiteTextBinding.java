/*
 * Binds a layout with a NestedScrollView root and one required TextView under R.id.text_view,
 * which bind looks up and stores as textView.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LoadsirErrorWhiteTextBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView textView;

  public LoadsirErrorWhiteTextBinding(@NonNull NestedScrollView rootView, @NonNull TextView textView) {
    this.textView = textView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadsirErrorWhiteTextBinding bind(@NonNull View rootView) {
    int id;
    // If text_view is absent, the block is left early and the exception names that id. Otherwise,
    // the cast of rootView to NestedScrollView must hold.
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LoadsirErrorWhiteTextBinding((NestedScrollView) rootView, textView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
