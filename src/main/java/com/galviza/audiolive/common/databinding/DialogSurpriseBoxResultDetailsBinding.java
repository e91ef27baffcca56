/*
 * Binds the dialog_surprise_box_result_details layout: a close image, an award RecyclerView, a
 * description text and an OK text under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind checks the four ids in order and throws a NullPointerException naming
 * the first absent one, so it never returns a partial binding.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DialogSurpriseBoxResultDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * This class sets neither an adapter nor a layout manager on it; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvAward;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * tvDesc and tvOk share a type. Their order here must match the fields they are meant for, since
   * a swap still compiles.
   */
  public DialogSurpriseBoxResultDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvAward,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvAward = rvAward;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurpriseBoxResultDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurpriseBoxResultDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters, and the explicit addView below
    // keeps the returned View the layout root; a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.dialog_surprise_box_result_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurpriseBoxResultDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup; if tv_desc is missing, for example, the break leaves id
    // equal to R.id.tv_desc and the message carries its resource name.
    missingId: {
      id = R.id.iv_close;
      // Typed AppCompatImageView, so a view with this id but an incompatible class fails the
      // implied cast with ClassCastException rather than producing null.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_award;
      RecyclerView rvAward = ViewBindings.findChildViewById(rootView, id);
      if (rvAward == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogSurpriseBoxResultDetailsBinding((ConstraintLayout) rootView, ivClose,
          rvAward, tvDesc, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
