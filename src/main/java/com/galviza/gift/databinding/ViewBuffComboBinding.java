/*
 * Binds the view_buff_combo layout, whose children are inflated straight into a BuffComboView
 * rather than under a root of their own. inflate adds the layout's views to the given parent and
 * then binds that parent, so the parent doubles as the root. bind finds six children by id and
 * throws on the first missing one.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.gift.widght.BuffComboView;
import com.soldaren.melnorix.R;

public final class ViewBuffComboBinding implements ViewBinding {
  /**
   * The parent the layout was inflated into. bind casts it to BuffComboView.
   */
  @NonNull
  private final BuffComboView rootView;

  @NonNull
  public final ImageView btnBg;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final ImageView btnM;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView clickTip;

  private ViewBuffComboBinding(@NonNull BuffComboView rootView, @NonNull ImageView btnBg, @NonNull ImageView btn, @NonNull ImageView btnM, @NonNull TextView btnText, @NonNull TextView num, @NonNull TextView clickTip) {
    this.rootView = rootView;
    this.btnBg = btnBg;
    this.btn = btn;
    this.btnM = btnM;
    this.btnText = btnText;
    this.num = num;
    this.clickTip = clickTip;
  }

  @Override
  @NonNull
  public BuffComboView getRoot() {
    return rootView;
  }

  /**
   * A parent is required, because the layout's views are added directly into it.
   */
  @NonNull
  public static ViewBuffComboBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to a non-null parent and returns that parent, so its
    // result is ignored and parent is bound instead.
    inflater.inflate(R.layout.view_buff_combo, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBuffComboBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each miss breaks out with id holding the failed view's id, and success
    // returns inside.
    missingId: {
      id = R.id.btn_bg;
      ImageView btnBg = ViewBindings.findChildViewById(rootView, id);
      if (btnBg == null) {
        break missingId;
      }

      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_m;
      ImageView btnM = ViewBindings.findChildViewById(rootView, id);
      if (btnM == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.click_tip;
      TextView clickTip = ViewBindings.findChildViewById(rootView, id);
      if (clickTip == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A parent that is not a BuffComboView fails
      // here with ClassCastException.
      return new ViewBuffComboBinding((BuffComboView) rootView, btnBg, btn, btnM, btnText, num, clickTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
