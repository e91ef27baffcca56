/*
 * Maps the chat_fragment_group_user_ic_option_menu layout, a LinearLayout of six text views and
 * four plain views, onto final fields. inflate creates the tree and hands it to bind. bind
 * resolves the ten ids one by one and either builds the binding through the private constructor or
 * throws naming the first missing id, so a partly bound instance is never returned.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatFragmentGroupUserIcOptionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelAdmin;

  @NonNull
  public final TextView tvCancelCoCaptain;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSetAsAdmin;

  @NonNull
  public final TextView tvSetAsCoCaptain;

  /**
   * The four View-typed fields accept any widget class for their ids, so the layout can change
   * those widgets without breaking the lookup.
   */
  @NonNull
  public final View vCancelAdmin;

  @NonNull
  public final View vCancelCoCaptain;

  @NonNull
  public final View vSetAsAdmin;

  @NonNull
  public final View vSetAsCoCaptain;

  private ChatFragmentGroupUserIcOptionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelAdmin, @NonNull TextView tvCancelCoCaptain,
      @NonNull TextView tvDetail, @NonNull TextView tvRemove, @NonNull TextView tvSetAsAdmin,
      @NonNull TextView tvSetAsCoCaptain, @NonNull View vCancelAdmin,
      @NonNull View vCancelCoCaptain, @NonNull View vSetAsAdmin, @NonNull View vSetAsCoCaptain) {
    this.rootView = rootView;
    this.tvCancelAdmin = tvCancelAdmin;
    this.tvCancelCoCaptain = tvCancelCoCaptain;
    this.tvDetail = tvDetail;
    this.tvRemove = tvRemove;
    this.tvSetAsAdmin = tvSetAsAdmin;
    this.tvSetAsCoCaptain = tvSetAsCoCaptain;
    this.vCancelAdmin = vCancelAdmin;
    this.vCancelCoCaptain = vCancelCoCaptain;
    this.vSetAsAdmin = vSetAsAdmin;
    this.vSetAsCoCaptain = vSetAsCoCaptain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentGroupUserIcOptionMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached, with no parent-derived
    // LayoutParams; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentGroupUserIcOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only informs layout
    // parameters. The manual addView afterwards keeps inflating and attaching as two steps, and a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_fragment_group_user_ic_option_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentGroupUserIcOptionMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any break skips the constructor and lands on the
    // throw, so all ten checks share one error path.
    missingId: {
      id = R.id.tv_cancel_admin;
      // findChildViewById searches the root's descendants, not the root itself. The result is
      // assigned to the declared type, so a view with this id but of another class raises
      // ClassCastException instead of the missing-id error.
      TextView tvCancelAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAdmin == null) {
        break missingId;
      }

      id = R.id.tv_cancel_co_captain;
      TextView tvCancelCoCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCoCaptain == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_set_as_admin;
      TextView tvSetAsAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAsAdmin == null) {
        break missingId;
      }

      id = R.id.tv_set_as_co_captain;
      TextView tvSetAsCoCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAsCoCaptain == null) {
        break missingId;
      }

      id = R.id.v_cancel_admin;
      View vCancelAdmin = ViewBindings.findChildViewById(rootView, id);
      if (vCancelAdmin == null) {
        break missingId;
      }

      id = R.id.v_cancel_co_captain;
      View vCancelCoCaptain = ViewBindings.findChildViewById(rootView, id);
      if (vCancelCoCaptain == null) {
        break missingId;
      }

      id = R.id.v_set_as_admin;
      View vSetAsAdmin = ViewBindings.findChildViewById(rootView, id);
      if (vSetAsAdmin == null) {
        break missingId;
      }

      id = R.id.v_set_as_co_captain;
      View vSetAsCoCaptain = ViewBindings.findChildViewById(rootView, id);
      if (vSetAsCoCaptain == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The LinearLayout cast fails if the
      // layout's root is some other type.
      return new ChatFragmentGroupUserIcOptionMenuBinding((LinearLayout) rootView, tvCancelAdmin,
          tvCancelCoCaptain, tvDetail, tvRemove, tvSetAsAdmin, tvSetAsCoCaptain, vCancelAdmin,
          vCancelCoCaptain, vSetAsAdmin, vSetAsCoCaptain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
