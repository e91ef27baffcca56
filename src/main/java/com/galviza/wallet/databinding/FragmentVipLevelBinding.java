/*
 * Binds the fragment_vip_level layout: a ConstraintLayout root holding three TextViews and one
 * LinearLayout. The only entry points are an inflate that takes a parent and a bind that takes an
 * existing root. bind checks each child id in turn and constructs the binding only when all four
 * children are present. If any is absent, it throws instead.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentVipLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentExp;

  @NonNull
  public final LinearLayout vipExpContainer;

  @NonNull
  public final TextView vipExperience;

  @NonNull
  public final TextView vipLevel;

  /**
   * currentExp, vipExperience and vipLevel are all TextView, so swapping them in a call compiles
   * but fills the wrong views.
   */
  public FragmentVipLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentExp, @NonNull LinearLayout vipExpContainer, @NonNull TextView vipExperience,
      @NonNull TextView vipLevel) {
    this.rootView = rootView;
    this.currentExp = currentExp;
    this.vipExpContainer = vipExpContainer;
    this.vipExperience = vipExperience;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent here; to get a detached root, pass a null parent and
   * false.
   */
  @NonNull
  public static FragmentVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's root and not the parent,
    // while a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_vip_level, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipLevelBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view that was not found, so the throw
    // names the first absent view in the order current_exp, vip_exp_container, vip_experience,
    // vip_level.
    missingId: {
      id = R.id.current_exp;
      TextView currentExp = ViewBindings.findChildViewById(rootView, id);
      if (currentExp == null) {
        break missingId;
      }

      id = R.id.vip_exp_container;
      LinearLayout vipExpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipExpContainer == null) {
        break missingId;
      }

      id = R.id.vip_experience;
      TextView vipExperience = ViewBindings.findChildViewById(rootView, id);
      if (vipExperience == null) {
        break missingId;
      }

      id = R.id.vip_level;
      TextView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentVipLevelBinding((ConstraintLayout) rootView, currentExp, vipExpContainer,
          vipExperience, vipLevel);
    }
    // Turns the int id into its resource name for the message, so the error text identifies the
    // view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
