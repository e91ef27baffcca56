/*
 * Binds layout dialog_edit_announcement: a FrameLayout root holding six views, namely a
 * ProgressButton, an AppCompatEditText, a FrameLayout, an AppCompatImageView and two TextViews.
 * Three fields are looked up under ids other than their own names: confirmButton under
 * R.id.btn_save, closeButton under R.id.ic_close and tvCount under R.id.tv_num_tip. bind checks
 * the six ids in a fixed order and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

/**
 * Views of layout/dialog_edit_announcement.xml.
 */
public final class DialogEditAnnouncementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.btn_save, so a layout edit that renames that id breaks this lookup even
   * though the field name stays the same.
   */
  @NonNull
  public final ProgressButton confirmButton;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView title;

  /**
   * Found under R.id.tv_num_tip, not under an id matching its own name.
   */
  @NonNull
  public final TextView tvCount;

  private DialogEditAnnouncementBinding(@NonNull FrameLayout rootView, @NonNull ProgressButton confirmButton, @NonNull AppCompatEditText etContent, @NonNull FrameLayout flContent, @NonNull AppCompatImageView closeButton, @NonNull TextView title, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.etContent = etContent;
    this.flContent = flContent;
    this.closeButton = closeButton;
    this.title = title;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. Attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      ProgressButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last check, so reaching it means the first five views exist. If tv_num_tip is
      // absent, the message names tv_num_tip, not the field name.
      id = R.id.tv_num_tip;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new DialogEditAnnouncementBinding((FrameLayout) rootView, confirmButton, etContent, flContent, closeButton, title, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
