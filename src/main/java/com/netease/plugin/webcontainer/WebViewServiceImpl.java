package com.netease.plugin.webcontainer;

import com.netease.plugin.webcontainer.service.WebViewEventListener;
import com.netease.plugin.webcontainer.service.WebViewService;

/**
 * Keeps the listener in BundleContextFactory, from where the next web activity takes it.
 */
public class WebViewServiceImpl implements WebViewService {
    @Override
    public void setWebViewEventListener(WebViewEventListener listener) {
        BundleContextFactory.getInstance().setWebViewEventListener(listener);
    }
}
