package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.plugin.webcontainer.widget.JsWebView;
import com.galviza.audiolive.common.widget.RadiusCardView;
import com.soldaren.melnorix.R;

public final class DialogBottomSheetWebviewV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadiusCardView cvWeb;

  @NonNull
  public final ImageView ivClose;

  /**
   * webView is the JsWebView instance itself; the binding keeps a strong reference to it for as
   * long as the binding lives.
   */
  @NonNull
  public final JsWebView webView;

  public DialogBottomSheetWebviewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusCardView cvWeb, @NonNull ImageView ivClose, @NonNull JsWebView webView) {
    this.rootView = rootView;
    this.cvWeb = cvWeb;
    this.ivClose = ivClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetWebviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetWebviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_webview_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetWebviewV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_web;
      RadiusCardView cvWeb = ViewBindings.findChildViewById(rootView, id);
      if (cvWeb == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.web_view;
      JsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogBottomSheetWebviewV2Binding((ConstraintLayout) rootView, cvWeb, ivClose,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
