/*
 * Binds the dialog_bottom_sheet_webview_v2 layout: a ConstraintLayout root holding a
 * RadiusCardView card, a close image and a JsWebView. inflate creates the tree and passes it to
 * bind, which resolves cl_card, close_btn and js_web in that order. It returns the binding only
 * once all three exist and otherwise throws with the first missing id.
 */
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
  public final RadiusCardView clCard;

  @NonNull
  public final ImageView closeBtn;

  /**
   * jsWeb is the JsWebView instance itself; the binding keeps a strong reference to it for as
   * long as the binding lives.
   */
  @NonNull
  public final JsWebView jsWeb;

  public DialogBottomSheetWebviewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusCardView clCard, @NonNull ImageView closeBtn, @NonNull JsWebView jsWeb) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.closeBtn = closeBtn;
    this.jsWeb = jsWeb;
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
    // Inflates without attaching so parent only lends layout parameters; the later addView
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_webview_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetWebviewV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so the shared throw reports the failing one; for example a
    // layout lacking js_web reports js_web after the card and close button were found.
    missingId: {
      id = R.id.cl_card;
      RadiusCardView clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.js_web;
      JsWebView jsWeb = ViewBindings.findChildViewById(rootView, id);
      if (jsWeb == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException rather than a missing-view message.
      return new DialogBottomSheetWebviewV2Binding((ConstraintLayout) rootView, clCard, closeBtn,
          jsWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
