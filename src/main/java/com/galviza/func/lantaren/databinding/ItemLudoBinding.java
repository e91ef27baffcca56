/*
 * Binds a FrameLayout root and its single ImageView child, found by the ludo_entry id. inflate
 * creates the view tree, and bind either returns the binding or throws when that child is absent.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_ludo.xml.
 */
public final class ItemLudoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null on every instance, since bind throws rather than building a binding without it.
   */
  @NonNull
  public final ImageView ludoEntry;

  private ItemLudoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ludoEntry) {
    this.rootView = rootView;
    this.ludoEntry = ludoEntry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLudoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLudoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.item_ludo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLudoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ludo_entry;
      ImageView ludoEntry = ViewBindings.findChildViewById(rootView, id);
      if (ludoEntry == null) {
        break missingId;
      }

      return new ItemLudoBinding((FrameLayout) rootView, ludoEntry);
    }
    // Converts the missing id to its resource name for the message; with one lookup, the name here
    // is always that of ludo_entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
