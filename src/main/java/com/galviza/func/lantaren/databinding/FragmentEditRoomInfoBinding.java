package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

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
}
