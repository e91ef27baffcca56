/*
 * Binds the activity_pay_web layout, a FrameLayout root with a ProgressBar and a PayWebView, to
 * typed fields; inflate hands the inflated root to bind, which looks up both children in order and
 * throws on the first one absent.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.PayWebView;
import com.soldaren.melnorix.R;

public final class ActivityPayWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /** The progress bar under the name the hide task reads. */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final PayWebView webview;

  private ActivityPayWebBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress, @NonNull PayWebView webview) {
    this.rootView = rootView;
    this.progress = progress;
    // progress and loadingView hold the same ProgressBar object, so showing or hiding it through
    // either name acts on one view.
    this.loadingView = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_web, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when progress was found; if both views are absent, the error names progress.
      id = R.id.webview;
      PayWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityPayWebBinding((FrameLayout) rootView, progress, webview);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
