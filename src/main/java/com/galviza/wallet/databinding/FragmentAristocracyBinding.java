/*
 * Inflates fragment_aristocracy or binds an existing root, finds five child views by id in a fixed
 * order, and stores them with the ConstraintLayout root in public final fields. inflate delegates
 * to bind, so both paths apply the same lookups and fail in the same way.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentAristocracyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton buy;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout llBuy;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final GradientColorTextView send;

  /**
   * Arguments bind by position. rootView and llBuy are both ConstraintLayout, so passing
   * them swapped compiles but makes getRoot return llBuy.
   */
  public FragmentAristocracyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buy, @NonNull RecyclerView list,
      @NonNull ConstraintLayout llBuy, @NonNull TextView descriptionText,
      @NonNull GradientColorTextView send) {
    this.rootView = rootView;
    this.buy = buy;
    this.list = list;
    this.llBuy = llBuy;
    this.descriptionText = descriptionText;
    this.send = send;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAristocracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. addView below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aristocracy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so a null result breaks out of missingId with id naming
   * the absent view.
   */
  @NonNull
  public static FragmentAristocracyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy;
      ProgressButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Found among the root's descendants, so although it is a ConstraintLayout like the root, it
      // is never the root itself.
      id = R.id.ll_buy;
      ConstraintLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // send is a GradientColorTextView, not a plain TextView. A view of another type at this id
      // fails the assignment with ClassCastException.
      id = R.id.send;
      GradientColorTextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Argument order equals field order. The root cast runs only after all five lookups succeed.
      return new FragmentAristocracyBinding((ConstraintLayout) rootView, buy,
          list, llBuy, descriptionText, send);
    }
    // Example: if buy and list are present but ll_buy is absent, the block breaks at ll_buy and
    // the message names that id, not description_text or send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
