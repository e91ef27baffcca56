package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Binding with a ConstraintLayout root and four child views. Fields are final and assigned only in
 * the constructor.
 */
public final class FragmentVipLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView expValueText;

  /**
   * currentText, nextText and expValueText are all TextView, so swapping them in a call compiles
   * but fills the wrong views.
   */
  public FragmentVipLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentText, @NonNull LinearLayout levelLayout, @NonNull TextView nextText,
      @NonNull TextView expValueText) {
    this.rootView = rootView;
    this.currentText = currentText;
    this.levelLayout = levelLayout;
    this.nextText = nextText;
    this.expValueText = expValueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current_text;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.level_layout;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.next_text;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.exp_value_text;
      TextView expValueText = ViewBindings.findChildViewById(rootView, id);
      if (expValueText == null) {
        break missingId;
      }

      return new FragmentVipLevelBinding((ConstraintLayout) rootView, currentText, levelLayout,
          nextText, expValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
