/*
 * Inflates the user report menu and binds its block and report text entries under a FrameLayout
 * root. The one-argument inflate forwards with no parent and no attach. The three-argument one
 * inflates detached, adds the root to parent on request and calls bind. bind throws a
 * NullPointerException naming menu_block or menu_report, whichever is found missing first.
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

public final class LayoutReportUserMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView menuBlock;

  @NonNull
  public final TextView menuReport;

  public LayoutReportUserMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView menuBlock,
      @NonNull TextView menuReport) {
    this.menuBlock = menuBlock;
    this.menuReport = menuReport;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the FrameLayout itself; attaching through inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.layout_report_user_menu, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportUserMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_block;
      TextView menuBlock = ViewBindings.findChildViewById(rootView, id);
      if (menuBlock == null) {
        break missingId;
      }

      id = R.id.menu_report;
      TextView menuReport = ViewBindings.findChildViewById(rootView, id);
      if (menuReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutReportUserMenuBinding((FrameLayout) rootView, menuBlock, menuReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
