/*
 * Binds the PK-creation fragment layout, fragment_create_pk. inflate produces the LinearLayout
 * root and passes it to bind. bind looks up ten required children in the order the constructor
 * takes them. When all are found it casts the root and returns a binding whose final fields expose
 * each view. The first id that cannot be found stops the lookups and is named in a thrown
 * NullPointerException.
 */
package com.galviza.func.lantaren.databinding;

import com.soldaren.melnorix.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
   * Arguments follow bind's lookup order. titleName, titleSubName and vHint are all TextView, and
   * vLeftMenu, vMiddle and vMiddle2 are all ConstraintLayout. Swapping arguments of the same type
   * compiles but binds the wrong view.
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

  @NonNull
  public static FragmentCreatePkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent builds the root's layout params but is not attached to here. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePkBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it is the missing id.
    int id;
    missingId: {
      // Lookups run in sequence and the first miss ends them. For example, if et_name is absent,
      // btn_submit is found, then the block exits with id set to et_name and the later eight are
      // never tried.
      id = R.id.btn_submit;
      ProgressButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.mpv1;
      PkMemberPickView mpv1 = ViewBindings.findChildViewById(rootView, id);
      if (mpv1 == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_sub_name;
      TextView titleSubName = ViewBindings.findChildViewById(rootView, id);
      if (titleSubName == null) {
        break missingId;
      }

      id = R.id.v_close;
      AppCompatImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_hint;
      TextView vHint = ViewBindings.findChildViewById(rootView, id);
      if (vHint == null) {
        break missingId;
      }

      id = R.id.v_left_menu;
      ConstraintLayout vLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (vLeftMenu == null) {
        break missingId;
      }

      id = R.id.v_middle;
      ConstraintLayout vMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vMiddle == null) {
        break missingId;
      }

      id = R.id.v_middle2;
      ConstraintLayout vMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (vMiddle2 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all ten children were found, so a wrong root type
      // surfaces after any missing-id error.
      return new FragmentCreatePkBinding((LinearLayout) rootView, btnSubmit, etName, mpv1, titleName, titleSubName, vClose, vHint, vLeftMenu, vMiddle, vMiddle2);
    }
    // Resolves the numeric id to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
