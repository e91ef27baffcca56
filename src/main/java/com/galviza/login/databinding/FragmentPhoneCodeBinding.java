/*
 * Inflates the phone code layout with no parent and holds its root ConstraintLayout, the list
 * RecyclerView and the CountrySideBar as final fields. The static inflate looks up each required
 * child id in order. It either builds the binding or throws a NullPointerException naming the
 * first id it could not find. A title_bar child is also required but is not stored.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.login.fragment.CountrySideBar;

public final class FragmentPhoneCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CountrySideBar sideBar;

  public FragmentPhoneCodeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull CountrySideBar sideBar) {
    this.rootView = rootView;
    this.list = list;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflate returns the layout's own root rather than a container, which is
    // what the ConstraintLayout cast at the end expects; the root stays unattached for the caller
    // to add.
    View root = inflater.inflate(R.layout.fragment_phone_code, null, false);
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the view that
    // failed; if list is found but side_bar is not, the exception names side_bar and title_bar is
    // never checked.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.side_bar;
      CountrySideBar sideBar = ViewBindings.findChildViewById(root, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is not kept, but it must be a FrameLayout
      FrameLayout titleBar1 = (FrameLayout) titleBar;

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentPhoneCodeBinding((ConstraintLayout) root, list, sideBar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
