/*
 * Binds the gift_item_top_vip_up layout, whose root is a ConstraintLayout. That root is exposed a
 * second time as rootLayout, beside eight looked-up children. inflate builds the tree and passes
 * it to bind. bind finds each child by id in a fixed order and throws naming the first missing id;
 * otherwise it returns a binding with every field set.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.galviza.gift.widght.NumTextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class GiftItemTopVipUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView. bind passes the root for both parameters and does no
   * lookup for this one.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final TextView descText;

  /**
   * Typed as NumTextView, so a view of another class under level_text makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final NumTextView levelText;

  @NonNull
  public final ImageView goImage;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private GiftItemTopVipUpBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView cardImage, @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView titleText, @NonNull LinearLayout numberLayout, @NonNull TextView descText, @NonNull NumTextView levelText, @NonNull ImageView goImage) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cardImage = cardImage;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.titleText = titleText;
    this.numberLayout = numberLayout;
    this.descText = descText;
    this.levelText = levelText;
    this.goImage = goImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemTopVipUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params resolved from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemTopVipUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned; attaching, when asked for, is
    // left to addView.
    View root = inflater.inflate(R.layout.gift_item_top_vip_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemTopVipUpBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a miss breaks out with id still set to the failed view's id. The code after
    // the block runs only then.
    missingId: {
      // findChildViewById searches below rootView only, so the root is never among the looked-up
      // children.
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.number_layout;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.level_text;
      NumTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.go_image;
      ImageView goImage = ViewBindings.findChildViewById(rootView, id);
      if (goImage == null) {
        break missingId;
      }

      // The root appears twice: it is cast once for rootView and once for rootLayout. Both casts
      // fail together if the root is not a ConstraintLayout.
      return new GiftItemTopVipUpBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, cardImage, avatarImage, nameText, titleText, numberLayout, descText, levelText, goImage);
    }
    // The resource name of the first missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
