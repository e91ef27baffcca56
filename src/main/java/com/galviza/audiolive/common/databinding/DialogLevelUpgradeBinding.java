/*
 * Gives typed access to the dialog_level_upgrade layout: its root LinearLayout plus one image view
 * and two text views, held in final fields. The inflate overloads build the view tree and hand it
 * to bind, and bind can also wrap a tree inflated elsewhere. Each child is looked up once, in a
 * fixed order, and a missing one stops construction with an exception naming its id.
 */
package com.galviza.audiolive.common.databinding;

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
 * View binding of layout dialog_level_upgrade.
 */
public final class DialogLevelUpgradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView ok;

  /**
   * Stores the references without looking anything up or checking them; bind is the path that
   * checks each child exists before calling this.
   */
  public DialogLevelUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv, @NonNull TextView title, @NonNull TextView ok) {
    this.rootView = rootView;
    this.iv = iv;
    this.title = title;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from it without
    // attaching. The addView below does the attaching, so attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_level_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return, and id still holds the id just looked
    // up, so the message below names the absent view.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogLevelUpgradeBinding((LinearLayout) rootView, iv, title, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

