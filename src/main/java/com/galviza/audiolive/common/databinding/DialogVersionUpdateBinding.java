/*
 * Binds the dialog_version_update layout and exposes its ConstraintLayout root twice, as rootView
 * and rootLayout. inflate creates the tree and calls bind. bind requires an update button, the
 * cancel, content and title texts, and a divider view, in that order, and throws a
 * NullPointerException that names the first missing id.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

/**
 * Binding with a ProgressButton updateButton, three TextViews and a divider under a ConstraintLayout
 * root.
 */
public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The root (id root_layout). */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressButton updateButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from the view_top_guide id, so the layout must keep that id for this lookup to succeed.
   */
  @NonNull
  public final View divider;

  /**
   * cancelText, contentText and titleText are all TextView, so keep this argument order or the text
   * goes to the wrong fields.
   */
  public DialogVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton updateButton, @NonNull TextView cancelText,
      @NonNull TextView contentText, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    // rootLayout gets the same object as rootView; no separate argument carries it, so the two
    // fields cannot diverge.
    this.rootLayout = rootView;
    this.updateButton = updateButton;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters; addView below attaches the root, so the
    // method returns the layout root, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.update_button;
      ProgressButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the one lookup whose id differs from its field name, so a missing view is reported
      // as view_top_guide, not as divider.
      id = R.id.view_top_guide;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout and throws ClassCastException for any other root type.
      return new DialogVersionUpdateBinding((ConstraintLayout) rootView, updateButton, cancelText,
          contentText, titleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
