package com.melnorix.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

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

}
