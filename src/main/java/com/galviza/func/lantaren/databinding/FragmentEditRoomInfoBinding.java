/*
 * Binds the room-info editing layout, fragment_edit_room_info. inflate produces a LinearLayout
 * root and passes it to bind. bind requires et_content, btn_next and tv_num_tip, looked up in that
 * order. It then passes them to the constructor with btnNext first. If any id is absent, the
 * lookups stop there and bind throws a NullPointerException naming the first one missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentEditRoomInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ProgressButton btnNext;

  @NonNull
  public final TextView tvNumTip;

  /**
   * Parameter order is btnNext, etContent, tvNumTip, not the field order. Each has a distinct type, so a
   * swap fails to compile.
   */
  public FragmentEditRoomInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton btnNext, @NonNull AppCompatEditText etContent, @NonNull TextView tvNumTip) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.btnNext = btnNext;
    this.tvNumTip = tvNumTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate. The root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. Attaching is done below
    // when attachToParent is true, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_edit_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditRoomInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as et_content, btn_next, tv_num_tip. For example, if only tv_num_tip is
      // missing, the first two are found and the exception names tv_num_tip.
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

      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      // The argument order btnNext, etContent, tvNumTip follows the constructor, not the lookup
      // order. The LinearLayout cast throws ClassCastException for another root type.
      return new FragmentEditRoomInfoBinding((LinearLayout) rootView, btnNext, etContent, tvNumTip);
    }
    // Resolves the failing id to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
