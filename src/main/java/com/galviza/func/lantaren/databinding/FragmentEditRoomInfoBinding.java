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
  public final AppCompatEditText etInfo;

  @NonNull
  public final ProgressButton vSave;

  @NonNull
  public final TextView vTitle;

  /**
   * Parameter order is vSave, etInfo, vTitle, not the field order. Each has a distinct type, so a
   * swap fails to compile.
   */
  public FragmentEditRoomInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton vSave, @NonNull AppCompatEditText etInfo, @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.etInfo = etInfo;
    this.vSave = vSave;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.id.et_info;
      AppCompatEditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.v_save;
      ProgressButton vSave = ViewBindings.findChildViewById(rootView, id);
      if (vSave == null) {
        break missingId;
      }

      id = R.id.v_title;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      return new FragmentEditRoomInfoBinding((LinearLayout) rootView, vSave, etInfo, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
