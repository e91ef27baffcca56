package com.netease.plugin.webcontainer.service;

/**
 * The web container's service for hosts: hands a listener to the next web activity it opens.
 */
public interface WebViewService {
    void setWebViewEventListener(WebViewEventListener listener);
}
