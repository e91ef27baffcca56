/*
 * Every constructor funnels into the (Status, String) one, so the message is never null. JSON
 * values become their text, ints their decimal string, bytes Base64, and a null message becomes
 * "".
 */
package com.netease.plugin.webcontainer.jsbridge;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The outcome of a bridge call: a status and the message handed to the page's callback.
 */
public class LDJSPluginResult {

    public enum Status {
        OK,
        ERROR,
        INVALID_ACTION,
        JSON_EXCEPTION
    }

    private final Status status;
    private final String message;

    public LDJSPluginResult(Status status) {
        // A bare OK or ERROR carries an empty message. The other statuses carry their own name,
        // for example "INVALID_ACTION", which LDJSCallbackContext logs to the page console.
        this(status, status == Status.OK || status == Status.ERROR ? "" : status.name());
    }

    public LDJSPluginResult(Status status, String message) {
        this.status = status;
        this.message = message == null ? "" : message;
    }

    public LDJSPluginResult(Status status, JSONObject message) {
        this(status, message == null ? "" : message.toString());
    }

    public LDJSPluginResult(Status status, JSONArray message) {
        this(status, message == null ? "" : message.toString());
    }

    public LDJSPluginResult(Status status, int message) {
        this(status, String.valueOf(message));
    }

    public LDJSPluginResult(Status status, byte[] message) {
        // NO_WRAP keeps the Base64 text on one line, since the message is quoted into a single
        // script string.
        this(status, message == null ? "" : Base64.encodeToString(message, Base64.NO_WRAP));
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
