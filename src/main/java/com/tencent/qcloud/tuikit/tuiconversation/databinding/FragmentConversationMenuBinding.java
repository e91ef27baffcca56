/*
 * Gives typed access to the views of the fragment_conversation_menu layout: a cancel text view and
 * six LinearLayout rows under a LinearLayout root. Both inflate methods build the view tree and
 * pass it to bind, which looks up each child by id and hands them all, with the root, to the
 * private constructor. A binding is only created once every child has been found, so its public
 * fields are never null. If any child is missing, bind throws instead.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public final class FragmentConversationMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final LinearLayout itemDelete;

  @NonNull
  public final LinearLayout itemPin;

  @NonNull
  public final LinearLayout itemRead;

  @NonNull
  public final LinearLayout itemShield;

  @NonNull
  public final LinearLayout itemUnpin;

  @NonNull
  public final LinearLayout itemUnshield;

  private FragmentConversationMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull LinearLayout itemDelete,
      @NonNull LinearLayout itemPin, @NonNull LinearLayout itemRead,
      @NonNull LinearLayout itemShield, @NonNull LinearLayout itemUnpin,
      @NonNull LinearLayout itemUnshield) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.itemDelete = itemDelete;
    this.itemPin = itemPin;
    this.itemRead = itemRead;
    this.itemShield = itemShield;
    this.itemUnpin = itemUnpin;
    this.itemUnshield = itemUnshield;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not resolved against any parent,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if given, only supplies the root's
    // layout params, and attaching is done below, so bind gets the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_conversation_menu, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if item_pin and
      // item_read are both missing, the exception names item_pin.
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.item_delete;
      LinearLayout itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_pin;
      LinearLayout itemPin = ViewBindings.findChildViewById(rootView, id);
      if (itemPin == null) {
        break missingId;
      }

      id = R.id.item_read;
      LinearLayout itemRead = ViewBindings.findChildViewById(rootView, id);
      if (itemRead == null) {
        break missingId;
      }

      id = R.id.item_shield;
      LinearLayout itemShield = ViewBindings.findChildViewById(rootView, id);
      if (itemShield == null) {
        break missingId;
      }

      id = R.id.item_unpin;
      LinearLayout itemUnpin = ViewBindings.findChildViewById(rootView, id);
      if (itemUnpin == null) {
        break missingId;
      }

      id = R.id.item_unshield;
      LinearLayout itemUnshield = ViewBindings.findChildViewById(rootView, id);
      if (itemUnshield == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentConversationMenuBinding((LinearLayout) rootView, cancelTv, itemDelete,
          itemPin, itemRead, itemShield, itemUnpin, itemUnshield);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
