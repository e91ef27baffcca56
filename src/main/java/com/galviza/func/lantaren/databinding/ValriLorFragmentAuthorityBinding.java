/*
 * Binds the valri_lor_fragment_authority layout, a ConstraintLayout root with a LinearLayout
 * container, a ScrollView and a save text view, all required. inflate turns the layout resource
 * into a view tree, adds it to a parent only when asked, and always finishes through bind. bind
 * checks ll_container, sv and tv_save in that order. The first one missing ends the search and is
 * reported by its resource name in a NullPointerException.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ValriLorFragmentAuthorityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvSave;

  public ValriLorFragmentAuthorityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ScrollView sv,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.sv = sv;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ValriLorFragmentAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValriLorFragmentAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent provide layout params, and the
    // explicit addView then attaches the view. A true attachToParent with a null parent fails at
    // that addView.
    View root = inflater.inflate(R.layout.valri_lor_fragment_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValriLorFragmentAuthorityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all three lookups, so a wrong root type is only seen
      // once every id has been found.
      return new ValriLorFragmentAuthorityBinding((ConstraintLayout) rootView, llContainer,
          sv, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
