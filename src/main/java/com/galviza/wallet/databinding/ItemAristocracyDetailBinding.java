/*
 * Binds the item_aristocracy_detail layout: a ConstraintLayout root, three TextViews, a
 * GradientTextView and an ImageView. inflate builds the tree from the layout, with a parent that
 * may be null, and hands its root to bind. bind checks the five child ids in order and builds the
 * binding only when all of them are present. A missing child raises an exception that names it,
 * and a root of the wrong class fails the cast.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.soldaren.melnorix.R;

/**
 * contactBtn is typed GradientTextView, not ImageView. btn, desc and name are plain TextViews.
 */
public final class ItemAristocracyDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final GradientTextView contactBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * btn, desc and name are all TextView, so their positions must stay aligned with every
   * caller.
   */
  public ItemAristocracyDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull GradientTextView contactBtn, @NonNull TextView desc, @NonNull ImageView image,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.btn = btn;
    this.contactBtn = contactBtn;
    this.desc = desc;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent is offered; for a detached row, pass a null parent with false.
   */
  @NonNull
  public static ItemAristocracyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its LayoutParams, but attachToRoot is false so the result is the
    // row's own root, which bind expects, and not the parent.
    View root = inflater.inflate(R.layout.item_aristocracy_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAristocracyDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and left as is on a failed one, so the throw reports the first
    // missing view in the order btn, contact_btn, desc, image, name.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The view with this id must be a GradientTextView or a subclass of it; a plain TextView
      // here throws ClassCastException when it is assigned.
      id = R.id.contact_btn;
      GradientTextView contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new ItemAristocracyDetailBinding((ConstraintLayout) rootView, btn, contactBtn, desc,
          image, name);
    }
    // getResourceName gives the readable name of the absent id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
