/*
 * Holds typed references to a progress bar and three text views found under a ConstraintLayout
 * root. bind is the only factory. It looks up each child id in a fixed order and either builds the
 * binding from all four views or throws, naming the first id it could not find. No inflate method
 * is present, so the root view must already exist, for example as the child view that
 * ItemUserRelationBinding.bind passes in.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ItemUserProfileCpProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressCpExp;

  @NonNull
  public final TextView tvCpExp;

  @NonNull
  public final TextView tvCurLv;

  @NonNull
  public final TextView tvNextLv;

  public ItemUserProfileCpProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressCpExp, @NonNull TextView tvCpExp, @NonNull TextView tvCurLv,
      @NonNull TextView tvNextLv) {
    this.rootView = rootView;
    this.progressCpExp = progressCpExp;
    this.tvCpExp = tvCpExp;
    this.tvCurLv = tvCurLv;
    this.tvNextLv = tvNextLv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileCpProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, after a break, id still names the missing view.
    // The code after the block turns that id into its full resource name for the exception
    // message.
    missingId: {
      id = R.id.progress_cp_exp;
      ProgressBar progressCpExp = ViewBindings.findChildViewById(rootView, id);
      if (progressCpExp == null) {
        break missingId;
      }

      id = R.id.tv_cp_exp;
      TextView tvCpExp = ViewBindings.findChildViewById(rootView, id);
      if (tvCpExp == null) {
        break missingId;
      }

      id = R.id.tv_cur_lv;
      TextView tvCurLv = ViewBindings.findChildViewById(rootView, id);
      if (tvCurLv == null) {
        break missingId;
      }

      id = R.id.tv_next_lv;
      TextView tvNextLv = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, since nothing
      // checks its type first.
      return new ItemUserProfileCpProgressBinding((ConstraintLayout) rootView, progressCpExp,
          tvCpExp, tvCurLv, tvNextLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
