/*
 * Binds a LinearLayout menu that has three TextViews for disband, privileges and rules. inflate is
 * the only factory that creates views. It inflates layout_cp_popup_menu against an optional parent
 * and calls bind, which looks up the three ids in that order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutCpPopupMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final TextView tvDisband;
  @NonNull
  public final TextView tvPrivileges;
  @NonNull
  public final TextView tvRules;




  public LayoutCpPopupMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDisband,
      @NonNull TextView tvPrivileges, @NonNull TextView tvRules) {
    // The fields are assigned in a different order from the parameters, but each still gets the
    // argument of the same name. Positional callers must pass tvDisband, tvPrivileges and tvRules
    // in that order.
    this.rootView = rootView;
    this.tvRules = tvRules;
    this.tvPrivileges = tvPrivileges;
    this.tvDisband = tvDisband;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so a caller that wants a detached menu passes a null
   * parent and false.
   */
  @NonNull
  public static LayoutCpPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cp_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_disband;
      TextView tvDisband = ViewBindings.findChildViewById(rootView, id);
      if (tvDisband == null) {
        break missingId;
      }

      id = R.id.tv_privileges;
      TextView tvPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivileges == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      return new LayoutCpPopupMenuBinding((LinearLayout) rootView, tvDisband, tvPrivileges,
          tvRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
