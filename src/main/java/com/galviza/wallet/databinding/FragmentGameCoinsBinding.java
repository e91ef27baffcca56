/*
 * Maps fragment_game_coins onto six typed child views and its ConstraintLayout root. inflate hands
 * the new root to bind, which looks up the views in field order from help_center to
 * custom_exchange and passes them to the constructor with overlayView, balance and customExchange
 * first. A missing id ends bind at that id with a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentGameCoinsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An ImageView found by help_center and passed fifth, after customExchange.
   */
  @NonNull
  public final ImageView helpCenter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView balance;

  /**
   * A ProgressButton from custom_exchange. It is looked up last but passed fourth.
   */
  @NonNull
  public final ProgressButton customExchange;

  /**
   * Arguments are positional and ordered differently from the fields. helpCenter and refresh are
   * both ImageView, so a swap compiles silently.
   */
  public FragmentGameCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View overlayView, @NonNull TextView balance,
      @NonNull ProgressButton customExchange, @NonNull ImageView helpCenter,
      @NonNull RecyclerView list, @NonNull ImageView refresh) {
    // Parameters are matched to fields by name, so the argument order does not change which view a
    // field holds.
    this.rootView = rootView;
    this.helpCenter = helpCenter;
    this.list = list;
    this.refresh = refresh;
    this.overlayView = overlayView;
    this.balance = balance;
    this.customExchange = customExchange;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent, since attachToRoot is false. attachToParent true needs
    // a non-null parent for addView below.
    View root = inflater.inflate(R.layout.fragment_game_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCoinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.help_center;
      ImageView helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The second ImageView lookup. The distinct ids refresh and help_center are what keep these
      // two fields apart.
      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.custom_exchange;
      ProgressButton customExchange = ViewBindings.findChildViewById(rootView, id);
      if (customExchange == null) {
        break missingId;
      }

      // Argument order: rootView, overlayView, balance, customExchange, helpCenter, list, refresh,
      // matching the constructor's parameters.
      return new FragmentGameCoinsBinding((ConstraintLayout) rootView, overlayView, balance,
          customExchange, helpCenter, list, refresh);
    }
    // id is the first absent id in lookup order, because each earlier lookup had to succeed to
    // reach the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
