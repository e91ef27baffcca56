/*
 * Binds a layout rooted at a LinearLayout that holds a ProgressButton, an AppCompatEditText, a
 * CheckBox and three TextViews. inflate creates the tree and hands it to bind. bind checks the six
 * ids in declaration order and throws on the first one that is absent, so only a complete set
 * reaches the private constructor.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

/**
 * Views of layout/fragment_score_board_dialog.xml.
 */
public final class FragmentScoreBoardDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton btnConfirm;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final AppCompatEditText etTimer;

  /**
   * The lookup result is cast to CheckBox on assignment. A layout element of another type at this
   * id makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CheckBox rbCountdown;

  @NonNull
  public final TextView tvCur;

  @NonNull
  public final TextView tvScore;

  private FragmentScoreBoardDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressButton btnConfirm, @NonNull TextView btnSure, @NonNull AppCompatEditText etTimer, @NonNull CheckBox rbCountdown, @NonNull TextView tvCur, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSure = btnSure;
    this.etTimer = etTimer;
    this.rbCountdown = rbCountdown;
    this.tvCur = tvCur;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBoardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreBoardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; adding is left to the explicit
    // addView, which runs after inflation has finished.
    View root = inflater.inflate(R.layout.fragment_score_board_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBoardDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failure breaks out with id still set to the id just tried. For example, if et_timer is
    // absent, btn_confirm and btn_sure have already been found, id holds R.id.et_timer, and the
    // message names it.
    missingId: {
      id = R.id.btn_confirm;
      ProgressButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_timer;
      AppCompatEditText etTimer = ViewBindings.findChildViewById(rootView, id);
      if (etTimer == null) {
        break missingId;
      }

      id = R.id.rb_countdown;
      CheckBox rbCountdown = ViewBindings.findChildViewById(rootView, id);
      if (rbCountdown == null) {
        break missingId;
      }

      id = R.id.tv_cur;
      TextView tvCur = ViewBindings.findChildViewById(rootView, id);
      if (tvCur == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new FragmentScoreBoardDialogBinding((LinearLayout) rootView, btnConfirm, btnSure, etTimer, rbCountdown, tvCur, tvScore);
    }
    // getResourceName converts the int id into a readable "package:id/entry" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
