/*
 * Interface with one no-argument callback, onClose, for implementers to handle.
 */
package com.netease.plugin.webcontainer.activities;

public interface JsWebView {
    public void onClose();
}
