package com.galviza.audiolive.common.utils;

import android.content.SharedPreferences;

import app.util2.SpKv;

public final class AppPrefs {
    public static SharedPreferences getNewsPreferences() {
        return SpKv.getInstance("africa_news").preferences;
    }

    /** Counters and times of the popups and permission dialogs already shown. */
    public static SharedPreferences getPopupPrefs() {
        return SpKv.getInstance("push_dialog").preferences;
    }

    public static SharedPreferences getKeyValuePreferences() {
        return SpKv.getInstance("africa_key_value").preferences;
    }
}
