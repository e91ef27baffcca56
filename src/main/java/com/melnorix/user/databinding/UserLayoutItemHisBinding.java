package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.soldaren.melnorix.R;

/**
 * Binds a ConstraintLayout root to one gradient text and two plain texts. The caller must supply
 * all of them from one tree, since nothing is checked here.
 */
public final class UserLayoutItemHisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView gradientText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public UserLayoutItemHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView gradientText, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.gradientText = gradientText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutItemHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_layout_item_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLayoutItemHisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gradient_text;
      GradientTextView gradientText = ViewBindings.findChildViewById(rootView, id);
      if (gradientText == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new UserLayoutItemHisBinding((ConstraintLayout) rootView, gradientText, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
