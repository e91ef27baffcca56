/*
 * Holds the views of an item layout rooted at a ConstraintLayout: two sets of button, cover, name
 * and value views suffixed 1 and 2, plus a generic View and a SeekBar. inflate builds the tree and
 * defers to bind. bind resolves all ten ids in sequence and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it passes every view to the private constructor in
 * field order.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_battle.xml.
 */
public final class ItemBattleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final ImageView cover1;

  @NonNull
  public final ImageView cover2;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  /**
   * Typed as plain View, so bind accepts any widget class for this id.
   */
  @NonNull
  public final View panel;

  /**
   * This is the one field whose id differs in form from its name: it is looked up as
   * R.id.seek_bar.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * The parameter order must match the argument list in bind exactly. Most parameters are TextView
   * or ImageView, so swapping two of the same type would still compile and silently bind the wrong
   * view.
   */
  private ItemBattleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button1, @NonNull TextView button2, @NonNull ImageView cover1, @NonNull ImageView cover2, @NonNull TextView name1, @NonNull TextView name2, @NonNull View panel, @NonNull SeekBar seekBar, @NonNull TextView value1, @NonNull TextView value2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.name1 = name1;
    this.name2 = name2;
    this.panel = panel;
    this.seekBar = seekBar;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBattleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's LayoutParams apply to the
    // ConstraintLayout root without adding it yet.
    View root = inflater.inflate(R.layout.item_battle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBattleBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share this labelled block, and id is reassigned before each one so that after a
    // break it still identifies the failing view. For example, with cover2 absent, button1,
    // button2 and cover1 resolve, id becomes R.id.cover2, the null check breaks, and the message
    // names cover2.
    missingId: {
      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cover1;
      ImageView cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.cover2;
      ImageView cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemBattleBinding((ConstraintLayout) rootView, button1, button2, cover1, cover2, name1, name2, panel, seekBar, value1, value2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
