package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.plugin.webcontainer.widget.JsWebView;
import com.galviza.audiolive.common.widget.RadiusCardView;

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
}
