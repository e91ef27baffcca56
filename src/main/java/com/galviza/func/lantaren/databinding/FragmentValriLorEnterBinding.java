/*
 * Binds a layout with a CircleImageView and an AppCompatImageView under a ConstraintLayout root.
 * inflate builds the views and passes the root to bind. bind finds iv_header and then iv_icon,
 * then reorders them to fit the constructor, or throws naming the first id absent.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class FragmentValriLorEnterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * The parameters run ivIcon, rootView, ivHeader, which differs from the field order. Call
   * sites must follow this order, though a mix-up of the first two fails to compile since their
   * types differ.
   */
  public FragmentValriLorEnterBinding(@NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout rootView, @NonNull CircleImageView ivHeader) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValriLorEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValriLorEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the lines below so that inflate returns the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_valri_lor_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValriLorEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The arguments follow constructor order, not lookup order. The cast needs a
      // ConstraintLayout root.
      return new FragmentValriLorEnterBinding(ivIcon, (ConstraintLayout) rootView, ivHeader);
    }
    // If iv_header is missing, iv_icon is never checked and the message names iv_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
