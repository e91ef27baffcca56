/*
 * Binds the layout_gift_page layout, whose root is itself a GiftView holding a second GiftView
 * child. inflate builds the tree and calls bind, which requires second_gift_view and casts the
 * root to GiftView.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.gift.widght.GiftView;
import com.soldaren.melnorix.R;

/**
 * rootView and secondGiftView are both GiftView and are passed separately. getRoot returns
 * rootView.
 */
public final class LayoutGiftPageBinding implements ViewBinding {
  @NonNull
  public final GiftView rootView;

  @NonNull
  public final GiftView secondGiftView;

  public LayoutGiftPageBinding(@NonNull GiftView rootView, @NonNull GiftView secondGiftView) {
    this.rootView = rootView;
    this.secondGiftView = secondGiftView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attachment happens through
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one id is checked, so the error path can only ever name second_gift_view.
   */
  @NonNull
  public static LayoutGiftPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.second_gift_view;
      GiftView secondGiftView = ViewBindings.findChildViewById(rootView, id);
      if (secondGiftView == null) {
        break missingId;
      }

      // The root cast happens after the child lookup; a root that is not a GiftView throws
      // ClassCastException rather than the missing-id error.
      return new LayoutGiftPageBinding((GiftView) rootView, secondGiftView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
