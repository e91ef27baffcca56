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

/**
 * Keeps the FrameLayout root as its one field; getRoot returns that same instance.
 */
public final class LayoutReportUserMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvReport1;

  @NonNull
  public final TextView tvReport2;

  public LayoutReportUserMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView tvReport1,
      @NonNull TextView tvReport2) {
    this.tvReport1 = tvReport1;
    this.tvReport2 = tvReport2;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportUserMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_report1;
      TextView tvReport1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport1 == null) {
        break missingId;
      }

      id = R.id.tv_report2;
      TextView tvReport2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport2 == null) {
        break missingId;
      }

      return new LayoutReportUserMenuBinding((FrameLayout) rootView, tvReport1, tvReport2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
