package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentEditRoomFeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etFees;

  @NonNull
  public final ProgressButton vSave;

  /**
   * Takes vSave before etFees, unlike the field order. Because the two types differ, a swapped
   * call fails to compile.
   */
  public FragmentEditRoomFeeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton vSave, @NonNull AppCompatEditText etFees) {
    this.rootView = rootView;
    this.etFees = etFees;
    this.vSave = vSave;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
