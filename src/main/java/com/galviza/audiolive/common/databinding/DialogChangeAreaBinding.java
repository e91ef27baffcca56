/*
 * Binds the dialog_change_area layout: a FrameLayout root with a plain View divder and three text
 * views, tv_cancel, tv_get and tv_tip. inflate builds the views and calls bind, which resolves
 * divder, tv_cancel, tv_get and tv_tip in that order and throws naming the first one absent. The
 * binding therefore exists only when all four children do.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DialogChangeAreaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Public field names such as divder and tvGet are API as written; renaming them changes every
   * access site.
   */
  @NonNull
  public final View divder;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvTip;

  /**
   * Keeps references to the passed views without checking them; bind is the path that guarantees
   * they exist.
   */
  public DialogChangeAreaBinding(@NonNull FrameLayout rootView, @NonNull View divder,
      @NonNull TextView tvCancel, @NonNull TextView tvGet, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.divder = divder;
    this.tvCancel = tvCancel;
    this.tvGet = tvGet;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves attaching to the explicit addView, which runs only
    // for a true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divder;
      // Looked up as a plain View, so only View methods are available on divder.
      View divder = ViewBindings.findChildViewById(rootView, id);
      if (divder == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs after all four lookups, so a wrong root type fails here
      // with ClassCastException.
      return new DialogChangeAreaBinding((FrameLayout) rootView, divder, tvCancel, tvGet,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
