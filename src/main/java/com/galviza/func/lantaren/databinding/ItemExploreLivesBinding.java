/*
 * Binds the item_explore_lives layout: a ConstraintLayout root holding three included live views
 * and an AppCompatImageView. For each of live_one, live_two and live_three, bind finds the include
 * root and binds it with ItemExploreLiveBinding. The result holds those nested bindings, so
 * callers reach fields such as liveOne.coverImage. image_icon is checked last.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ItemExploreLivesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * liveOne to liveThree are nested bindings. Their roots are the CardView each nested bind cast,
   * reachable through getRoot on each.
   */
  @NonNull
  public final ItemExploreLiveBinding liveOne;

  @NonNull
  public final ItemExploreLiveBinding liveTwo;

  @NonNull
  public final ItemExploreLiveBinding liveThree;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * Public and takes built nested bindings, so building by hand means binding each live view
   * first.
   */
  public ItemExploreLivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemExploreLiveBinding liveOne, @NonNull ItemExploreLiveBinding liveTwo,
      @NonNull ItemExploreLiveBinding liveThree, @NonNull AppCompatImageView imageIcon) {
    this.rootView = rootView;
    this.liveOne = liveOne;
    this.liveTwo = liveTwo;
    this.liveThree = liveThree;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_explore_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreLivesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_one;
      // Looked up as a plain View, since it is only handed to the nested bind. A null breaks with
      // id live_one.
      View liveOne = ViewBindings.findChildViewById(rootView, id);
      if (liveOne == null) {
        break missingId;
      }
      // The nested bind runs before live_two is looked up, and its exception propagates unchanged.
      // Example: if live_one has no iv_fg, the message names iv_fg, and live_two onward are not
      // checked.
      ItemExploreLiveBinding binding_liveOne = ItemExploreLiveBinding.bind(liveOne);

      id = R.id.live_two;
      View liveTwo = ViewBindings.findChildViewById(rootView, id);
      if (liveTwo == null) {
        break missingId;
      }
      ItemExploreLiveBinding binding_liveTwo = ItemExploreLiveBinding.bind(liveTwo);

      id = R.id.live_three;
      View liveThree = ViewBindings.findChildViewById(rootView, id);
      if (liveThree == null) {
        break missingId;
      }
      // If the view at live_three is not a CardView, the nested bind's cast throws
      // ClassCastException from here.
      ItemExploreLiveBinding binding_liveThree = ItemExploreLiveBinding.bind(liveThree);

      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three nested binds and the image_icon lookup
      // succeed.
      return new ItemExploreLivesBinding((ConstraintLayout) rootView, binding_liveOne,
          binding_liveTwo, binding_liveThree, imageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
