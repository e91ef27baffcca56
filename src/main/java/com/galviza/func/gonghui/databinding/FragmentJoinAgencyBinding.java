/*
 * Holds typed references to the views of the fragment_join_agency layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up eight child views by id in a
 * fixed order and hands them to the private constructor, so every public field is set and
 * non-null. A layout lacking any of these ids makes bind throw rather than return a partial
 * binding.
 */
package com.galviza.func.gonghui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentJoinAgencyBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton btnNext;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final EffectsHeaderView ehvHeader;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoExixt;

  private FragmentJoinAgencyBinding(@NonNull LinearLayout rootView, @NonNull ProgressButton btnNext, @NonNull ConstraintLayout clInfo, @NonNull EffectsHeaderView ehvHeader, @NonNull EditText etName, @NonNull FrameLayout flResult, @NonNull TextView tvLine1, @NonNull TextView tvName, @NonNull TextView tvNoExixt) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clInfo = clInfo;
    this.ehvHeader = ehvHeader;
    this.etName = etName;
    this.flResult = flResult;
    this.tvLine1 = tvLine1;
    this.tvName = tvName;
    this.tvNoExixt = tvNoExixt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentJoinAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent instead of the
    // layout root that bind needs. parent still shapes the root's LayoutParams, and addView below
    // requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_join_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinAgencyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first view not
    // found, and later lookups are skipped.
    missingId: {
      id = R.id.btn_next;
      ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.ehv_header;
      EffectsHeaderView ehvHeader = ViewBindings.findChildViewById(rootView, id);
      if (ehvHeader == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_result;
      FrameLayout flResult = ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_exixt;
      TextView tvNoExixt = ViewBindings.findChildViewById(rootView, id);
      if (tvNoExixt == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentJoinAgencyBinding((LinearLayout) rootView, btnNext, clInfo, ehvHeader, etName, flResult, tvLine1, tvName, tvNoExixt);
    }
    // Example: without et_name, btn_next, cl_info and ehv_header are found, the block breaks with
    // id equal to R.id.et_name, and the message ends with a name like package:id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
