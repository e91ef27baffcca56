/*
 * Wraps the dialog_cmp_google layout so callers get its close icon, four help-icon and switch-icon
 * pairs, and the reject and accept texts as typed fields. Callers can inflate, which creates the
 * view tree and then hands it to bind, or they can call bind directly on a tree they already hold.
 * bind looks up every required child in a fixed order and builds the binding only when all eleven
 * are present. The first absent id is reported by resource name in a NullPointerException, and the
 * fields never change once the binding is built.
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
 * View binding of layout dialog_cmp_google.
 */
public final class DialogCmpGoogleBinding implements ViewBinding {
  /**
   * Also returned by getRoot; bind casts whatever root it receives to LinearLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView adHelpIv;

  /**
   * Named as a switch but typed ImageView, so it has no checked state of its own; the storage,
   * personalization and user-data switch fields are the same.
   */
  @NonNull
  public final ImageView adSwitchView;

  @NonNull
  public final ImageView storageHelpIv;

  @NonNull
  public final ImageView storageSwitchView;

  @NonNull
  public final ImageView personalizationHelpIv;

  @NonNull
  public final ImageView personalizationSwitchView;

  @NonNull
  public final ImageView userDataHelpIv;

  @NonNull
  public final ImageView userDataSwitchView;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView accept;

  /**
   * Arguments are positional and the nine ImageView parameters share one type, so swapping two of
   * them still compiles but binds the wrong icon; bind passes them in the same order as its
   * lookups.
   */
  public DialogCmpGoogleBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv, @NonNull ImageView adHelpIv, @NonNull ImageView adSwitchView, @NonNull ImageView storageHelpIv, @NonNull ImageView storageSwitchView, @NonNull ImageView personalizationHelpIv, @NonNull ImageView personalizationSwitchView, @NonNull ImageView userDataHelpIv, @NonNull ImageView userDataSwitchView, @NonNull TextView reject, @NonNull TextView accept) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.adHelpIv = adHelpIv;
    this.adSwitchView = adSwitchView;
    this.storageHelpIv = storageHelpIv;
    this.storageSwitchView = storageSwitchView;
    this.personalizationHelpIv = personalizationHelpIv;
    this.personalizationSwitchView = personalizationSwitchView;
    this.userDataHelpIv = userDataHelpIv;
    this.userDataSwitchView = userDataSwitchView;
    this.reject = reject;
    this.accept = accept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCmpGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCmpGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can build LayoutParams from the parent
    // while still returning the layout root; with true it would return the parent instead, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_cmp_google, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCmpGoogleBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path;
    // finishing all lookups returns from inside the block.
    missingId: {
      id = R.id.close_iv;
      // The generic result is assigned to ImageView; a view with this id but an incompatible class
      // would throw ClassCastException here rather than yield null.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ad_help_iv;
      ImageView adHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (adHelpIv == null) {
        break missingId;
      }

      id = R.id.ad_switch_view;
      ImageView adSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (adSwitchView == null) {
        break missingId;
      }

      id = R.id.storage_help_iv;
      ImageView storageHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (storageHelpIv == null) {
        break missingId;
      }

      id = R.id.storage_switch_view;
      ImageView storageSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (storageSwitchView == null) {
        break missingId;
      }

      id = R.id.personalization_help_iv;
      ImageView personalizationHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (personalizationHelpIv == null) {
        break missingId;
      }

      id = R.id.personalization_switch_view;
      ImageView personalizationSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (personalizationSwitchView == null) {
        break missingId;
      }

      id = R.id.user_data_help_iv;
      ImageView userDataHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (userDataHelpIv == null) {
        break missingId;
      }

      id = R.id.user_data_switch_view;
      ImageView userDataSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (userDataSwitchView == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new DialogCmpGoogleBinding((LinearLayout) rootView, closeIv, adHelpIv, adSwitchView, storageHelpIv, storageSwitchView, personalizationHelpIv, personalizationSwitchView, userDataHelpIv, userDataSwitchView, reject, accept);
    }
    // getResourceName gives the full package:type/entry form, so a failed reject lookup reports
    // the name of R.id.reject rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

