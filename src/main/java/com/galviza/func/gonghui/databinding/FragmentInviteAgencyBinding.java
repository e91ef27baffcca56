/*
 * Inflates fragment_invite_agency, whose ConstraintLayout root holds a ProgressButton for
 * submitting, an EditText for entering an id, a CircleImageView avatar, name and id text views,
 * and a divider. bind resolves the six children in order and builds the binding only when every
 * one exists. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.galviza.func.gonghui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentInviteAgencyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final EditText idInput;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final View dividerView;

  public FragmentInviteAgencyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ProgressButton submitButton, @NonNull EditText idInput,
      @NonNull CircleImageView avatarImage, @NonNull TextView nameText, @NonNull TextView idText,
      @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.idInput = idInput;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.idText = idText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentInviteAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to addView below; with attachToParent true and a null
    // parent, that call throws.
    View root = inflater.inflate(R.layout.fragment_invite_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteAgencyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one throw. break leaves id at the failing
    // resource, which getResourceName then turns into a readable name for the message.
    missingId: {
      id = R.id.submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.id_input;
      EditText idInput = ViewBindings.findChildViewById(rootView, id);
      if (idInput == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // dividerView is typed as a plain View, so any view class under divider_view satisfies the
      // lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast needs the inflated layout to start with a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new FragmentInviteAgencyBinding((ConstraintLayout) rootView, submitButton, idInput,
          avatarImage, nameText, idText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
