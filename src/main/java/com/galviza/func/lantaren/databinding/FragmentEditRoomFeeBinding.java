/*
 * Binds the room-fee editing layout, fragment_edit_room_fee. inflate produces the LinearLayout
 * root and passes it to bind. bind first finds the AppCompatEditText et_content and then the
 * ProgressButton btn_next. It hands both to the constructor in the reverse order. A missing id
 * makes bind throw a NullPointerException that names it.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentEditRoomFeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ProgressButton btnNext;

  /**
   * Takes btnNext before etContent, unlike the field order. Because the two types differ, a swapped
   * call fails to compile.
   */
  public FragmentEditRoomFeeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton btnNext, @NonNull AppCompatEditText etContent) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditRoomFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditRoomFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done by addView below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_room_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditRoomFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_content is searched first, so if both views were absent the message would name
      // et_content.
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // btnNext is passed before etContent to match the constructor, although it was found second.
      // The root is cast to LinearLayout here.
      return new FragmentEditRoomFeeBinding((LinearLayout) rootView, btnNext, etContent);
    }
    // Builds the message from the resource name of whichever id stopped the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
