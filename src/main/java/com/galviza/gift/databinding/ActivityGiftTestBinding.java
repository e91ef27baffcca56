/*
 * Binding for activity_gift_test, built only through a single inflate call that takes no parent.
 * It looks up the layout's children one id at a time in a fixed order. When all are present, it
 * keeps four buttons and an image view beside the ConstraintLayout root; otherwise it throws a
 * NullPointerException naming the first id that is absent.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ActivityGiftTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final ImageView giftImage;

  public ActivityGiftTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button5, @NonNull Button button6,
      @NonNull ImageView giftImage) {
    this.rootView = rootView;
    this.button2 = button2;
    this.button3 = button3;
    this.button5 = button5;
    this.button6 = button6;
    this.giftImage = giftImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params, and nothing is
    // attached.
    View rootView = inflater.inflate(R.layout.activity_gift_test, null, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // searching for; falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      // The image field is filled from the ddd id, so the field name and the id name differ.
      id = R.id.ddd;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityGiftTestBinding((ConstraintLayout) rootView, button2, button3, button5,
          button6, giftImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
