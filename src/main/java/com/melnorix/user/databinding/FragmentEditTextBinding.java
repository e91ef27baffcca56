/*
 * Inflates the edit-text layout and binds a ConstraintLayout root, a ProgressButton, an EditText,
 * two TextViews and a nested WidgetTitleBarContainerBinding. bind walks the IDs in a fixed order,
 * handing the title bar view to that class's own bind before lookups continue. Any missing ID
 * aborts with an exception naming it.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentEditTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton btnNext;

  @NonNull
  public final EditText etAnnounce;

  /**
   * Holds a binding object built from the view found under title_bar_area, not the view itself.
   */
  @NonNull
  public final WidgetTitleBarContainerBinding titleBarArea;

  @NonNull
  public final TextView tvNumTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvNumTip and tvTitle are both TextView, so swapping them in the call compiles
   * unnoticed and crosses the two hints.
   */
  public FragmentEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton btnNext, @NonNull EditText etAnnounce,
      @NonNull WidgetTitleBarContainerBinding titleBarArea, @NonNull TextView tvNumTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAnnounce = etAnnounce;
    this.titleBarArea = titleBarArea;
    this.tvNumTip = tvNumTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns the inflated ConstraintLayout rather than parent. It is
    // added to parent by hand only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_announce;
      EditText etAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (etAnnounce == null) {
        break missingId;
      }

      id = R.id.title_bar_area;
      // Typed as plain View because it is only passed to WidgetTitleBarContainerBinding.bind and
      // never stored directly.
      View titleBarArea = ViewBindings.findChildViewById(rootView, id);
      if (titleBarArea == null) {
        break missingId;
      }
      // Runs before tv_num_tip and tv_title are checked, so this nested bind happens even when a
      // later lookup then fails and this method throws.
      WidgetTitleBarContainerBinding binding_titleBarArea = WidgetTitleBarContainerBinding.bind(titleBarArea);

      // If tv_num_tip is absent, id equals R.id.tv_num_tip when the break fires, and that name is
      // what the exception reports.
      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentEditTextBinding((ConstraintLayout) rootView, btnNext, etAnnounce,
          binding_titleBarArea, tvNumTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
