/*
 * Gives typed access to the pay problem dialog layout: a FrameLayout root with a ProgressButton, a
 * CircleImageView and two TextViews. inflate inflates it, optionally attaches it, and calls bind.
 * bind maps each layout id to a field whose name differs from it, and throws naming the first id
 * that finds no view.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentPayProblemDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under btn_next, not under an id matching its name. Likewise iconImage comes from
   * iv_avatar, titleText from tv_name and messageText from tv_view_id.
   */
  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final CircleImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public FragmentPayProblemDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressButton submitButton, @NonNull CircleImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayProblemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayProblemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here so that the return value is the dialog root. The add below attaches it
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_problem_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayProblemDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // titleText and messageText are both TextView, so only the constructor order keeps tv_name
      // in titleText and tv_view_id in messageText.
      id = R.id.tv_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_view_id;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new FragmentPayProblemDialogBinding((FrameLayout) rootView, submitButton, iconImage,
          titleText, messageText);
    }
    // Because the names differ, a message naming tv_view_id points at the view held in
    // messageText, and one naming btn_next points at submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
