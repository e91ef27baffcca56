/*
 * Binds the room-creation fragment layout, fragment_create_room. inflate produces a LinearLayout
 * root and passes it to bind. bind looks up six required children, in the same order as the
 * constructor's parameters. When all six are found it casts the root and builds the binding. The
 * first absent id ends the lookups and is reported by name in a NullPointerException.
 */
package com.galviza.func.lantaren.databinding;

import com.soldaren.melnorix.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentCreateRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton btnCreate;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final EditText etRoomSign;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvRoomSignLimit;

  /**
   * Parameters match bind's lookup order. etRoomName and etRoomSign are both EditText, so swapping
   * those two compiles but binds the wrong field.
   */
  public FragmentCreateRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton btnCreate, @NonNull EditText etRoomName, @NonNull EditText etRoomSign,
      @NonNull AppCompatImageView ivBackground, @NonNull CircleImageView ivHead,
      @NonNull TextView tvRoomSignLimit) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etRoomName = etRoomName;
    this.etRoomSign = etRoomSign;
    this.ivBackground = ivBackground;
    this.ivHead = ivHead;
    this.tvRoomSignLimit = tvRoomSignLimit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate. The root receives no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, its layout params are applied to the root. The addView below
    // attaches the root only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so after any break it names the view that was not
    // found.
    int id;
    missingId: {
      // Each of the six lookups must succeed for a binding to be returned. For example, an absent
      // iv_head leaves id at iv_head, and tv_room_sign_limit is never searched.
      id = R.id.btn_create;
      ProgressButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.et_room_name;
      EditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.et_room_sign;
      EditText etRoomSign = ViewBindings.findChildViewById(rootView, id);
      if (etRoomSign == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_room_sign_limit;
      TextView tvRoomSignLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomSignLimit == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all six children exist. A different root class throws
      // ClassCastException here.
      return new FragmentCreateRoomBinding((LinearLayout) rootView, btnCreate, etRoomName, etRoomSign, ivBackground, ivHead, tvRoomSignLimit);
    }
    // Turns the int id into its resource name, so the message pinpoints the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
