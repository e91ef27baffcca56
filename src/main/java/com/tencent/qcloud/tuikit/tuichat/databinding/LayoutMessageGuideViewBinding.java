/*
 * Binds the guide view layout layout_message_guide_view, which is inflated straight into a parent
 * the caller supplies rather than into a root of its own. inflate adds the layout's views to that
 * parent. bind then treats the parent as the root and finds btn_close, btn_confirm and tv_content
 * among its children. getRoot therefore returns the parent, not a view created here.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class LayoutMessageGuideViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  private LayoutMessageGuideViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnConfirm,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent itself.
    inflater.inflate(R.layout.layout_message_guide_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMessageGuideViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_close;
      // The search covers every child of parent, including views it held before this inflate. A
      // pre-existing child with the same id could therefore be found first.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutMessageGuideViewBinding(rootView, btnClose, btnConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
