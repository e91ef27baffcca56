package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ait.MentionEditText;
import com.soldaren.melnorix.R;

/**
 * Views of the text input dialog under a RelativeLayout root. inputEdit is a MentionEditText, not
 * a plain EditText.
 */
public final class TrtcvoiceroomDialogInputTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MentionEditText inputEdit;

  @NonNull
  public final AppCompatImageView sendIcon;

  @NonNull
  public final TextView sendText;

  /**
   * sendIcon and sendText are separate fields, and both must be non-null at construction.
   */
  public TrtcvoiceroomDialogInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull MentionEditText inputEdit,
      @NonNull AppCompatImageView sendIcon, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.inputEdit = inputEdit;
    this.sendIcon = sendIcon;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcvoiceroomDialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcvoiceroomDialogInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trtcvoiceroom_dialog_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcvoiceroomDialogInputTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.input_edit;
      MentionEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.send_icon;
      AppCompatImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.send_text;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      return new TrtcvoiceroomDialogInputTextBinding((RelativeLayout) rootView, containerLayout,
          inputEdit, sendIcon, sendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
