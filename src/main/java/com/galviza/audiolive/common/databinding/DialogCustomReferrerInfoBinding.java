/*
 * Gives typed access to the dialog_custom_referrer_info layout: a confirm text, a close icon, a
 * progress bar and a radio group under a FrameLayout root. inflate creates the tree and forwards
 * it to bind. bind checks each required child in order and throws a NullPointerException naming
 * the first missing id, so it never returns a partial binding.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DialogCustomReferrerInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the group is bound, so any buttons inside it are reached through it, for example with
   * getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup radioGroup;

  public DialogCustomReferrerInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView imgClose,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgClose = imgClose;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomReferrerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomReferrerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent is used only to build the root's layout parameters, and
    // the method still returns the layout root itself; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_referrer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomReferrerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so after a break it names the first missing
    // child; for example, it is radio_group if the first three were found.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of a different type throws ClassCastException.
      return new DialogCustomReferrerInfoBinding((FrameLayout) rootView, btnConfirm, imgClose,
          progressBar, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
