/*
 * Inflates the friend recommendation header layout and binds its LinearLayout root to two
 * ConstraintLayout children found under cl_contact and cl_facebook. bind returns a binding only
 * when both exist; otherwise it throws with the name of the first missing ID.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentFriendRecTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clFacebook;

  /**
   * clContact and clFacebook share a type, so only their position in the call keeps them apart.
   */
  public FragmentFriendRecTopBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContact,
      @NonNull ConstraintLayout clFacebook) {
    this.rootView = rootView;
    this.clContact = clContact;
    this.clFacebook = clFacebook;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendRecTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendRecTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root that bind needs. The manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_friend_rec_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendRecTopBinding bind(@NonNull View rootView) {
    int id;
    // If cl_contact is missing, the break fires before cl_facebook is tried, so the message names
    // only cl_contact.
    missingId: {
      id = R.id.cl_contact;
      ConstraintLayout clContact = ViewBindings.findChildViewById(rootView, id);
      if (clContact == null) {
        break missingId;
      }

      id = R.id.cl_facebook;
      ConstraintLayout clFacebook = ViewBindings.findChildViewById(rootView, id);
      if (clFacebook == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new FragmentFriendRecTopBinding((LinearLayout) rootView, clContact,
          clFacebook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
