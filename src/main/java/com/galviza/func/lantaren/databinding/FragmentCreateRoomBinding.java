package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * View references for the create-room form. Every field is final and set once in the constructor.
 */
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
   * etRoomName and etRoomSign share the EditText type. Passing them in the wrong order compiles
   * and silently swaps the two fields.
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
}
