package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.func.lantaren.ui.pk.view.PkMemberPickView;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * View references for the create-PK form. Every field is final and set once in the constructor.
 */
public final class FragmentCreatePkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton btnSubmit;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final PkMemberPickView mpv1;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleSubName;

  @NonNull
  public final AppCompatImageView vClose;

  @NonNull
  public final TextView vHint;

  @NonNull
  public final ConstraintLayout vLeftMenu;

  @NonNull
  public final ConstraintLayout vMiddle;

  @NonNull
  public final ConstraintLayout vMiddle2;

  /**
   * Arguments are positional. titleName, titleSubName and vHint are all TextView, and vLeftMenu,
   * vMiddle and vMiddle2 are all ConstraintLayout. Swapping two of the same type still compiles
   * but binds the wrong view.
   */
  public FragmentCreatePkBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton btnSubmit, @NonNull AppCompatEditText etName,
      @NonNull PkMemberPickView mpv1, @NonNull TextView titleName, @NonNull TextView titleSubName,
      @NonNull AppCompatImageView vClose, @NonNull TextView vHint,
      @NonNull ConstraintLayout vLeftMenu, @NonNull ConstraintLayout vMiddle,
      @NonNull ConstraintLayout vMiddle2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etName = etName;
    this.mpv1 = mpv1;
    this.titleName = titleName;
    this.titleSubName = titleSubName;
    this.vClose = vClose;
    this.vHint = vHint;
    this.vLeftMenu = vLeftMenu;
    this.vMiddle = vMiddle;
    this.vMiddle2 = vMiddle2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
