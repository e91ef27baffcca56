/*
 * Holds typed references to the web_view layout, a LinearLayout containing a title bar, a progress
 * bar, and frames that host a JsWebView and other widgets. bind looks up each child by id in a
 * fixed order. For the included title bar it delegates to WebCustomTitleViewBinding.bind, so that
 * binding's views are reached through titleView. A missing id at either level ends in a
 * NullPointerException naming that id, and the root must be a LinearLayout.
 */
package com.netease.plugin.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.plugin.webcontainer.R;
import com.netease.plugin.webcontainer.widget.JsWebView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, assigned in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progressline;

  /**
   * A nested binding rather than a view; its getRoot is the view with id title_view.
   */
  @NonNull
  public final WebCustomTitleViewBinding titleView;

  @NonNull
  public final FrameLayout webFrameview;

  @NonNull
  public final JsWebView webview;

  @NonNull
  public final FrameLayout widgetContainer;

  private WebViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull ProgressBar progressline, @NonNull WebCustomTitleViewBinding titleView,
      @NonNull FrameLayout webFrameview, @NonNull JsWebView webview,
      @NonNull FrameLayout widgetContainer) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.progressline = progressline;
    this.titleView = titleView;
    this.webFrameview = webFrameview;
    this.webview = webview;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Because llContent is the root itself, this cast throws ClassCastException for a
      // non-LinearLayout root before any lookup runs.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.progressline;
      ProgressBar progressline = ViewBindings.findChildViewById(rootView, id);
      if (progressline == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for any missing title child, so an
      // incomplete title bar is reported before the web_frameview, webview and widget_container
      // lookups run.
      WebCustomTitleViewBinding binding_titleView = WebCustomTitleViewBinding.bind(titleView);

      id = R.id.web_frameview;
      FrameLayout webFrameview = ViewBindings.findChildViewById(rootView, id);
      if (webFrameview == null) {
        break missingId;
      }

      id = R.id.webview;
      JsWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.widget_container;
      FrameLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      return new WebViewBinding((LinearLayout) rootView, llContent, progressline,
          binding_titleView, webFrameview, webview, widgetContainer);
    }
    // Only a failed lookup in this method reaches here; a failure inside the nested bind has
    // already thrown with the title child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
