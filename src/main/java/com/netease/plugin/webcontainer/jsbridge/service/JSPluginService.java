package com.netease.plugin.webcontainer.jsbridge.service;

import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;

/**
 * The web container's registry of JS plugins, published in the plugin framework under this
 * interface's name: a host adds its plugins and names the JS functions pages call them by.
 */
public interface JSPluginService {

    /** Registers plugin under pluginName; a later plugin of the same name replaces it. */
    void addJSPlugin(String pluginName, LDJSPlugin plugin);

    /**
     * Makes the page function jsName (e.g. "AFJsApi.game.reload") call action of pluginName.
     * hasCallback: the function's last argument is a callback the result is passed to;
     * hasParams: the function's first argument is an object sent as the call's parameters.
     */
    void addJsMapping(String pluginName, String action, String jsName, boolean hasCallback, boolean hasParams);
}
