package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Keeps the LinearLayout root as its one field; getRoot returns that same instance.
 */
public final class LayoutReportRoomMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvReport1;

  @NonNull
  public final TextView tvReport2;

  public LayoutReportRoomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReport1, @NonNull TextView tvReport2) {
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
  public static LayoutReportRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportRoomMenuBinding bind(@NonNull View rootView) {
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

      return new LayoutReportRoomMenuBinding((LinearLayout) rootView, tvReport1, tvReport2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
