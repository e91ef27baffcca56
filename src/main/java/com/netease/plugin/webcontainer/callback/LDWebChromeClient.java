package com.netease.plugin.webcontainer.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.plugin.webcontainer.activities.BaseWebViewActivity;
import com.netease.plugin.webcontainer.widget.JsWebView;

/**
 * The web activity's chrome client: load progress in the activity's progress line, the page title
 * in its title bar (unless the activity keeps a custom one), file choosing for upload fields and
 * window.close.
 */
public class LDWebChromeClient extends WebChromeClient {
    private BaseWebViewActivity activity;
    private String htmlTitle;

    public LDWebChromeClient(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    /** The last title the page reported, or null. */
    public String getHtmlTitle() {
        return htmlTitle;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (activity == null) {
            return;
        }
        ProgressBar bar = activity.getProgressBar();
        if (bar != null) {
            bar.setProgress(newProgress);
            bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        htmlTitle = title;
        if (activity == null || activity.hasCustomTitle()) {
            return;
        }
        TextView titleView = activity.getTitleView();
        // A page without a title reports its url; that is not shown as a title.
        if (titleView != null && title != null && !title.startsWith("http") && !title.startsWith("file")) {
            titleView.setText(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        if (activity == null) {
            return false;
        }
        activity.setUploadFileHigh(filePathCallback);
        Intent intent = params.createIntent();
        try {
            activity.startActivityForResult(intent, BaseWebViewActivity.FILECHOOSER_RESULTCODE);
        } catch (ActivityNotFoundException e) {
            activity.setUploadFileHigh(null);
            filePathCallback.onReceiveValue(null);
            return true;
        }
        return true;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        if (window instanceof JsWebView) {
            ((JsWebView) window).onClose();
        }
    }

    /** Drops the activity so a late page callback cannot reach it. */
    public void onDestroy() {
        activity = null;
    }
}
