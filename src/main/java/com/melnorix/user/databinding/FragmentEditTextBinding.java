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
  public final ProgressButton confirmButton;

  @NonNull
  public final EditText inputEditText;

  /**
   * This is a nested binding. The title bar's views are reached through it rather than through
   * fields declared in this class.
   */
  @NonNull
  public final WidgetTitleBarContainerBinding titleBarContainer;

  @NonNull
  public final TextView firstHintText;

  @NonNull
  public final TextView secondHintText;

  /**
   * firstHintText and secondHintText are both TextView, so swapping them in the call compiles
   * unnoticed and crosses the two hints.
   */
  public FragmentEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton confirmButton, @NonNull EditText inputEditText,
      @NonNull WidgetTitleBarContainerBinding titleBarContainer, @NonNull TextView firstHintText,
      @NonNull TextView secondHintText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.inputEditText = inputEditText;
    this.titleBarContainer = titleBarContainer;
    this.firstHintText = firstHintText;
    this.secondHintText = secondHintText;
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
      id = R.id.confirm_button;
      ProgressButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      View titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }
      WidgetTitleBarContainerBinding binding_titleBarContainer = WidgetTitleBarContainerBinding.bind(titleBarContainer);

      id = R.id.first_hint_text;
      TextView firstHintText = ViewBindings.findChildViewById(rootView, id);
      if (firstHintText == null) {
        break missingId;
      }

      id = R.id.second_hint_text;
      TextView secondHintText = ViewBindings.findChildViewById(rootView, id);
      if (secondHintText == null) {
        break missingId;
      }

      return new FragmentEditTextBinding((ConstraintLayout) rootView, confirmButton, inputEditText,
          binding_titleBarContainer, firstHintText, secondHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
