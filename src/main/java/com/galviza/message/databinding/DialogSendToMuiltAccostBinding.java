/*
 * Finds this dialog's user list, divider and send button in an inflated view tree and keeps them
 * alongside the LinearLayout root. inflate creates the tree and hands it to bind, the single path
 * that builds an instance since the constructor is private. bind throws if any required view is
 * absent.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

/** View binding of dialog_send_to_muilt_accost.xml. */
public final class DialogSendToMuiltAccostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressButton sendButton;

  private DialogSendToMuiltAccostBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView userList, @NonNull View divider, @NonNull ProgressButton sendButton) {
    this.rootView = rootView;
    this.userList = userList;
    this.divider = divider;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendToMuiltAccostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendToMuiltAccostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and never attaches here. When attachToParent is
    // true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_to_muilt_accost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendToMuiltAccostBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block breaks it still names the view that was not
    // found. For example, if the divider is absent, the message names R.id.divider and the send
    // button is never searched.
    int id;
    missingId: {
      id = R.id.user_list;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.send_button;
      ProgressButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new DialogSendToMuiltAccostBinding((LinearLayout) rootView, userList, divider, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
