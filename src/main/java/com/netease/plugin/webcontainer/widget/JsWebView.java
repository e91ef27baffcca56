package com.netease.plugin.webcontainer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The container's web view. Its page can ask to be closed (window.close through the container's
 * chrome client), which the view's host hears through EventListener.onClose.
 */
public class JsWebView extends WebView {

    public interface EventListener {
        void onClose();
    }

    private EventListener eventListener;

    public JsWebView(Context context) {
        super(context);
    }

    public JsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    /** The page asked to close; without a listener nothing happens. */
    public void onClose() {
        if (eventListener != null) {
            eventListener.onClose();
        }
    }
}
